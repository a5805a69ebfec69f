/*
 * Injection factory for AttachmentViewMapper. One shared factory lives in the nested Holder and is
 * created when Holder is first used, yet every get() builds a new mapper, so nothing is cached
 * between injections.
 */
package app.diary.mapper;

import dagger.internal.Factory;

public final class AttachmentViewMapperProvider implements Factory<AttachmentViewMapper> {

    public static final class Holder {
        public static final AttachmentViewMapperProvider INSTANCE = new AttachmentViewMapperProvider();

        public static AttachmentViewMapperProvider instance() {
            return INSTANCE;
        }
    }

    public static AttachmentViewMapperProvider getInstance() {
        return Holder.instance();
    }

    public static AttachmentViewMapper newAttachmentViewMapper() {
        return new AttachmentViewMapper();
    }

    @Override
    public AttachmentViewMapper get() {
        return newAttachmentViewMapper();
    }
}
