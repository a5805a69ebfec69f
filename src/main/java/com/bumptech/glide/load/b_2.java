/*
 * Two decode format preferences; the constant l holds the default, PREFER_ARGB_8888.
 */
package com.bumptech.glide.load;

public enum b_2 {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final b_2 l = PREFER_ARGB_8888;

}
