/*
 * Holds a current event record, a previous record first set to a clone of it, and a list of events
 * added afterwards. setCurrent replaces both records and empties the list, so the list holds only
 * events added since the last setCurrent. clone copies the current record and every listed event
 * into a new bundle.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EventBundle {
    public EventRecord current;
    public EventRecord previous;
    public final List<EventRecord> events;

    public EventBundle() {
        // The no-argument bundle starts with two separate placeholder records with zero time and a
        // null map.
        this.current = new EventRecord("", 0L, null);
        this.previous = new EventRecord("", 0L, null);
        this.events = new ArrayList<>();
    }

    public EventBundle(EventRecord eventRecord) {
        this.current = eventRecord;
        // previous is a separate clone object rather than the same instance as current.
        this.previous = eventRecord.clone();
        this.events = new ArrayList<>();
    }

    public final EventRecord getCurrent() {
        return this.current;
    }

    public final EventRecord getPrevious() {
        return this.previous;
    }

    public final List<EventRecord> getEvents() {
        return this.events;
    }

    @Override
    public final Object clone() {
        // The copy's previous comes from the current record through the one-argument constructor,
        // not from this.previous, so a record set by setPrevious is not carried over.
        EventBundle eventBundle = new EventBundle(this.current.clone());
        for (EventRecord event : this.events) {
            eventBundle.events.add(event.clone());
        }
        return eventBundle;
    }

    public final void setCurrent(EventRecord eventRecord) {
        this.current = eventRecord;
        this.previous = eventRecord.clone();
        this.events.clear();
    }

    public final void addEvent(String str, long j, Map<String, Object> map) {
        EventRecord eventRecord = new EventRecord(str, j, map);
        this.events.add(eventRecord);
    }

    public final void setPrevious(EventRecord eventRecord) {
        this.previous = eventRecord;
    }
}
