package app.remote;

import app.diary.entity.DataWithException;

import contacts.Contact;

import io.reactivex.Single;

import java.util.List;

public interface ContactApi {
  /**
   * Contacts are chosen by two string ids.
   */
  Single<DataWithException<List<Contact>>> getContacts(String fromId, String gradeId);
}
