/*
 * Glide bitmap transformation that center-crops the image to the target size and rounds its
 * corners with a radius given in dp. transform first draws the whole image as a rounded rectangle.
 * For the non-default types, it then redraws parts of the image as plain rectangles with the same
 * image shader, so those corners come back square.
 */
package com.mivano.module_baibeibase.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆角的类型
 * 0 - 四个角都是圆角
 * 1 - 只保留顶部两个圆角
 * 2 - 只保留左下角圆角
 * 3 - 只保留右下角圆角
 */

public class RoundBitmapTransformation extends BitmapTransformation {

    /**
     * Types other than these four match no case in transform, so every corner stays round.
     */
    public static final int TYPE_ROUND = 0;
    public static final int TYPE_TOP = 1;
    public static final int TYPE_LEFT_TWO = 2;
    public static final int TYPE_RIGHT = 3;
    private static final String ID = "RoundBitmapTransformation";

    private float radius;
    private int type;

    /**输入的大小是DP*/
    public RoundBitmapTransformation(float radius, int type) {
        // Converts dp to pixels with the system display density; for example, 6 dp at density 2.5
        // gives a 15 px radius.
        this.radius = radius * Resources.getSystem().getDisplayMetrics().density;
        this.type = type;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Crops first so the rounding applies to the final visible size, not the source image. The
        // output bitmap comes from the pool, or is created when the pool gives none.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap roundBitmap = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (roundBitmap == null){
            roundBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(roundBitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        //用直角覆盖不需要圆角的位置
        switch (type){
            case TYPE_ROUND:
                break;
            case TYPE_TOP:
                drawTop(canvas, paint, bitmap);
                break;
            case TYPE_LEFT_TWO:
                drawLeftTwo(canvas, paint, bitmap);
                break;
            case TYPE_RIGHT:
                drawRight(canvas, paint, bitmap);
                break;
        }
        return roundBitmap;
    }

    //去除下部的圆角，保留顶部圆角
    public void drawTop(Canvas canvas, Paint paint, Bitmap bitmap){
        // Covers everything from y = radius down, so the bottom corners turn square and only the
        // top two keep their curve.
        canvas.drawRect(new RectF(0f, radius, bitmap.getWidth(), bitmap.getHeight()), paint);
    }

    //去除右边两个圆角和左上角圆角
    public void drawLeftTwo(Canvas canvas, Paint paint, Bitmap bitmap){
        // Two rectangles cover all but the radius-sized square at the bottom left. With radius 16
        // on a 200x100 bitmap, the first spans x 16..200 and the second y 0..84, so only that
        // corner keeps its curve.
        canvas.drawRect(new RectF(radius, 0f, bitmap.getWidth(), bitmap.getHeight()), paint);
        canvas.drawRect(new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight()-radius), paint);
    }

    //去除左边两个圆角和右上角圆角
    public void drawRight(Canvas canvas, Paint paint, Bitmap bitmap){
        // Mirror of drawLeftTwo: everything is covered except the radius square at the bottom
        // right.
        canvas.drawRect(new RectF(0f, 0f, bitmap.getWidth()-radius, bitmap.getHeight()), paint);
        canvas.drawRect(new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight()-radius), paint);
    }

    @Override
    public boolean equals(Object o) {
        // Equality, hash and cache key take radius and type, so Glide caches each rounding apart.
        return o instanceof RoundBitmapTransformation
                && ((RoundBitmapTransformation) o).radius == radius
                && ((RoundBitmapTransformation) o).type == type;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(ID.hashCode(), Util.hashCode(radius, Util.hashCode(type)));
    }

    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes hold the float radius followed by the int type, for example 15.0 then
        // TYPE_TOP; changing this layout changes every disk cache key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(type).array());
    }
}
