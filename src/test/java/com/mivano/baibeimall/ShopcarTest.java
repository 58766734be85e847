package com.mivano.baibeimall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivano.module_baibeibase.model.ResMallModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * 待提, pick-up, its success screen, the order list and the two order details, against the backend.
 */
public class ShopcarTest extends AppTestBase {

    private static final String PICK_UP = "com.mivano.module_biz_shopcar.PickUpGoodsActivity";

    /** Lays the list out tall enough for every row and returns the row at the position. */
    private static View row(RecyclerView recyclerView, int position) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 8000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static MainActivity main(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", index);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    /** Lays the list out at the given height. */
    private static void layout(RecyclerView recyclerView, int height) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, height);
    }

    @Test
    public void cartCountSurvivesItsRowBeingReusedForAnotherItem() {
        // Eight holdings of three each, in a list that shows about three rows.
        login("13700000000", "112233");
        MainActivity main = main(2);
        View page = main.mShopCarFrag.getView();
        RecyclerView list = page.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        layout(list, 300);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        click(first.findViewById(R.id.iv_plus));
        click(first.findViewById(R.id.iv_sel));
        // Scrolling down hands the first row's views to the rows further down, then back.
        for (int dy : new int[]{2000, -2000}) {
            list.scrollBy(0, dy);
            layout(list, 300);
        }
        click(page.findViewById(R.id.tv_submit));
        Intent pickUp = nextStarted(main);
        assertEquals(PICK_UP, pickUp.getComponent().getClassName());
        ArrayList<ResMallModel> goods = pickUp.getParcelableArrayListExtra("list");
        assertEquals(1, goods.size());
        assertEquals("s0001", goods.get(0).goodsNo);
        assertEquals(2, goods.get(0).countSel);
    }
}
