package cache.options;

import a2.v_2;

/**
 * 以 v_2 为对象的接口，可根据 Options 取得对应的 com.bumptech.glide.load.c_2
 */
public interface ValueEncoder<T> extends y1.a_2<v_2<T>> {


    /**
     * The encoder returned may differ depending on the options passed in.
     */
    com.bumptech.glide.load.c_2 getEncoder(Options options);
}
