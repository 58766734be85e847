package com.mivano.module_baibeibase.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type of the app's Glide requests.
 */
public final class GlideOptions extends RequestOptions {
}
