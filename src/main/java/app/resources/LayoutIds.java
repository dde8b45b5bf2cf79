/*
 * A second table of named int constants, set out like DrawableIds. Here every value has the upper
 * 16 bits 0x7f0c instead of 0x7f08, so no value here equals any value in DrawableIds. Like those
 * constants, these are inlined into the classes that read them at compile time.
 */
package app.resources;

public final class LayoutIds {
  /**
   * The first 28 values run without gaps from 0x7f0c0000 through 0x7f0c001b, one per line, in
   * alphabetical order of name.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0000;
  public static final int abc_action_bar_up_container = 0x7f0c0001;
  public static final int abc_action_menu_item_layout = 0x7f0c0002;
  public static final int abc_action_menu_layout = 0x7f0c0003;
  public static final int abc_action_mode_bar = 0x7f0c0004;
  public static final int abc_action_mode_close_item_material = 0x7f0c0005;
  public static final int abc_activity_chooser_view = 0x7f0c0006;
  public static final int abc_activity_chooser_view_list_item = 0x7f0c0007;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0008;
  public static final int abc_alert_dialog_material = 0x7f0c0009;
  public static final int abc_alert_dialog_title_material = 0x7f0c000a;
  public static final int abc_cascading_menu_item_layout = 0x7f0c000b;
  public static final int abc_dialog_title_material = 0x7f0c000c;
  public static final int abc_expanded_menu_layout = 0x7f0c000d;
  public static final int abc_list_menu_item_checkbox = 0x7f0c000e;
  public static final int abc_list_menu_item_icon = 0x7f0c000f;
  public static final int abc_list_menu_item_layout = 0x7f0c0010;
  public static final int abc_list_menu_item_radio = 0x7f0c0011;
  public static final int abc_popup_menu_header_item_layout = 0x7f0c0012;
  public static final int abc_popup_menu_item_layout = 0x7f0c0013;
  public static final int abc_screen_content_include = 0x7f0c0014;
  public static final int abc_screen_simple = 0x7f0c0015;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0016;
  public static final int abc_screen_toolbar = 0x7f0c0017;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0018;
  public static final int abc_search_view = 0x7f0c0019;
  public static final int abc_select_dialog_material = 0x7f0c001a;
  public static final int abc_tooltip = 0x7f0c001b;
  /**
   * After 0x7f0c001b the values jump to 0x7f0c002d and then to 0x7f0c0076. As in DrawableIds, an
   * ID cannot be found by adding one to the value of the name before it.
   */
  public static final int custom_dialog = 0x7f0c002d;
  public static final int notification_action = 0x7f0c0076;
  public static final int notification_action_tombstone = 0x7f0c0077;
  public static final int notification_template_custom_big = 0x7f0c0078;
  public static final int notification_template_icon_group = 0x7f0c0079;
  public static final int notification_template_part_chronometer = 0x7f0c007a;
  public static final int notification_template_part_time = 0x7f0c007b;
  /**
   * These three values are consecutive, 0x7f0c007f to 0x7f0c0081, and follow a step of four from
   * 0x7f0c007b.
   */
  public static final int select_dialog_item_material = 0x7f0c007f;
  public static final int select_dialog_multichoice_material = 0x7f0c0080;
  public static final int select_dialog_singlechoice_material = 0x7f0c0081;
  /**
   * The last value is 0x7f0c0085, which is 2131492997 in decimal. Every value in this file is
   * higher than the one before it, so all 39 are distinct.
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0c0085;
}
