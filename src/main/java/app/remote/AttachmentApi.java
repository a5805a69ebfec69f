package app.remote;

import recipients.Recipient;

import ge.Completable;
import ge.Single;

import java.util.List;

/**
 * Keeps the chosen recipients.
 */
public interface AttachmentApi {
  Completable clear();

  Completable attachRecipients(List<Recipient> recipients);

  Single<List<Recipient>> getRecipients();
}
