/*
 * Supplies the int id that SchoolListAdapter returns from getItemId for each row.
 */
package app.school.list;

public interface HasItemId {

  int getItemId();
}
