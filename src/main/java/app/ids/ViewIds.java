/*
 * Fixed int id constants, one per name, so code can refer to them by name rather than by number.
 * Every field is public static final with a literal value, so Java inlines each value into the
 * classes that use it. After a value here changes, those classes must be recompiled or they keep
 * the old one.
 */
package app.ids;

public final class ViewIds {
  /**
   * Smallest value in the table, one below the first custom action.
   */
  public static final int accessibility_action_clickable_span = 0x7f08001c;
  /**
   * The numbered custom-action ids take consecutive values in string order of their names, not
   * numeric order: _0, _1, _10 up to _19, then _2, _20 and so on. So _2 holds the value right
   * after _19, and _9 comes last.
   */
  public static final int accessibility_custom_action_0 = 0x7f08001d;
  public static final int accessibility_custom_action_1 = 0x7f08001e;
  public static final int accessibility_custom_action_10 = 0x7f08001f;
  public static final int accessibility_custom_action_11 = 0x7f080020;
  public static final int accessibility_custom_action_12 = 0x7f080021;
  public static final int accessibility_custom_action_13 = 0x7f080022;
  public static final int accessibility_custom_action_14 = 0x7f080023;
  public static final int accessibility_custom_action_15 = 0x7f080024;
  public static final int accessibility_custom_action_16 = 0x7f080025;
  public static final int accessibility_custom_action_17 = 0x7f080026;
  public static final int accessibility_custom_action_18 = 0x7f080027;
  public static final int accessibility_custom_action_19 = 0x7f080028;
  public static final int accessibility_custom_action_2 = 0x7f080029;
  public static final int accessibility_custom_action_20 = 0x7f08002a;
  public static final int accessibility_custom_action_21 = 0x7f08002b;
  public static final int accessibility_custom_action_22 = 0x7f08002c;
  public static final int accessibility_custom_action_23 = 0x7f08002d;
  public static final int accessibility_custom_action_24 = 0x7f08002e;
  public static final int accessibility_custom_action_25 = 0x7f08002f;
  public static final int accessibility_custom_action_26 = 0x7f080030;
  public static final int accessibility_custom_action_27 = 0x7f080031;
  public static final int accessibility_custom_action_28 = 0x7f080032;
  public static final int accessibility_custom_action_29 = 0x7f080033;
  public static final int accessibility_custom_action_3 = 0x7f080034;
  public static final int accessibility_custom_action_30 = 0x7f080035;
  public static final int accessibility_custom_action_31 = 0x7f080036;
  public static final int accessibility_custom_action_4 = 0x7f080037;
  public static final int accessibility_custom_action_5 = 0x7f080038;
  public static final int accessibility_custom_action_6 = 0x7f080039;
  public static final int accessibility_custom_action_7 = 0x7f08003a;
  public static final int accessibility_custom_action_8 = 0x7f08003b;
  public static final int accessibility_custom_action_9 = 0x7f08003c;
  /**
   * From here on the values are not consecutive; for example action_container is 0x7f080047 and
   * action_divider is 0x7f080049. No id can be derived by adding an offset to another.
   */
  public static final int action_container = 0x7f080047;
  public static final int action_divider = 0x7f080049;
  public static final int action_image = 0x7f08004a;
  public static final int action_text = 0x7f080051;
  public static final int actions = 0x7f080052;
  public static final int async = 0x7f080063;
  public static final int blocking = 0x7f08006e;
  public static final int chronometer = 0x7f08008b;
  public static final int dialog_button = 0x7f0800b3;
  public static final int fragment_container_view_tag = 0x7f0800ee;
  /**
   * Declaration order does not track value: forever is declared after fragment_container_view_tag
   * yet holds the value one below it.
   */
  public static final int forever = 0x7f0800ed;
  public static final int icon = 0x7f080119;
  public static final int icon_group = 0x7f08011a;
  public static final int info = 0x7f080139;
  public static final int italic = 0x7f08013d;
  public static final int line1 = 0x7f08015e;
  public static final int line3 = 0x7f08015f;
  public static final int normal = 0x7f0801b1;
  public static final int notification_background = 0x7f0801b3;
  public static final int notification_main_column = 0x7f0801b4;
  public static final int notification_main_column_container = 0x7f0801b5;
  public static final int right_icon = 0x7f0801e9;
  public static final int right_side = 0x7f0801ea;
  public static final int special_effects_controller_view_tag = 0x7f080233;
  /**
   * The tag_ ids run from 0x7f08024e to 0x7f080259 with gaps, for example 0x7f080251 followed by
   * 0x7f080255.
   */
  public static final int tag_accessibility_actions = 0x7f08024e;
  public static final int tag_accessibility_clickable_spans = 0x7f08024f;
  public static final int tag_accessibility_heading = 0x7f080250;
  public static final int tag_accessibility_pane_title = 0x7f080251;
  public static final int tag_screen_reader_focusable = 0x7f080255;
  public static final int tag_transition_group = 0x7f080257;
  public static final int tag_unhandled_key_event_manager = 0x7f080258;
  public static final int tag_unhandled_key_listeners = 0x7f080259;
  public static final int text = 0x7f08025f;
  public static final int text2 = 0x7f080260;
  public static final int time = 0x7f08029b;
  public static final int title = 0x7f08029c;
  /**
   * The three view_tree_ ids are consecutive, from 0x7f0802c7 to 0x7f0802c9.
   */
  public static final int view_tree_lifecycle_owner = 0x7f0802c7;
  public static final int view_tree_saved_state_registry_owner = 0x7f0802c8;
  public static final int view_tree_view_model_store_owner = 0x7f0802c9;
  /**
   * Last and largest value in the table; no two fields here share a value.
   */
  public static final int visible_removing_fragment_view_tag = 0x7f0802cb;
}
