/*
 * Converts a school network model into a ContactEntity, replacing a null domain, name or region
 * with an empty string so the entity never receives null for those three fields.
 */
package mapper;

import entity.ContactEntity;
import app.schools.SchoolsNwModel;

public final class ContactMapper {
    public final ContactEntity toContact(SchoolsNwModel from) {
        String domain = from.getDomain();
        String domainContact = domain == null ? "" : domain;
        String name = from.getName();
        String nameContact = name == null ? "" : name;
        String region = from.getRegion();
        String regionContact = region == null ? "" : region;
        return new ContactEntity(nameContact, domainContact, regionContact);
    }
}
