package app.loader;

import a2.Resource;

import java.io.File;

import y1.Options;
import y1.ResourceDecoder;

/**
 * Decoder that wraps any File as a resource unchanged; width, height and options are ignored.
 */
public class FileModelLoader implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(File file, int width, int height, Options options) {
        return new FileResource(file);
    }

    @Override
    public boolean handles(File file, Options options) {
        // Accepts every file, so this decoder never declines a source.
        return true;
    }
}
