/*
 * An Encoder of Resource<T> that also reports which EncodeStrategy applies under the given
 * Options.
 */
package cache.options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.EncodeStrategy;

/**
 * 以 v_2 为对象的接口，可根据 Options 取得对应的 com.bumptech.glide.load.c_2
 */
public interface ValueEncoder<T> extends Encoder<Resource<T>> {


    EncodeStrategy getEncoder(Options options);
}
