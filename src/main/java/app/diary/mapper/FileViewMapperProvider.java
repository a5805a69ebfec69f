/*
 * Injection factory for FileViewMapper with no inputs. A single factory instance sits in the
 * nested Holder and is created on first access, and every get() returns a newly built mapper.
 */
package app.diary.mapper;

import dagger.internal.Factory;

public final class FileViewMapperProvider implements Factory<FileViewMapper> {

    public static final class Holder {
        public static final FileViewMapperProvider INSTANCE = new FileViewMapperProvider();

        public static FileViewMapperProvider instance() {
            return INSTANCE;
        }
    }

    public static FileViewMapperProvider getInstance() {
        return Holder.instance();
    }

    public static FileViewMapper newFileViewMapper() {
        return new FileViewMapper();
    }

    @Override
    public FileViewMapper get() {
        return newFileViewMapper();
    }
}
