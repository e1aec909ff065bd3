/*
 * Holds one section for WinGroupView: a header title, a footer subtitle and its rows. WinGroupView
 * shows the title and subtitle only when they are non-null, and it builds no rows when the list is
 * null or empty.
 */
package com.elvoro.view.lib.windowview;

import java.util.ArrayList;

public class WinGroup {
  private ArrayList<WinItem> items;
  private String title;
  private String subtitle;
  private boolean checked;

  public WinGroup() {
  }

  public WinGroup(String title, String subtitle, ArrayList<WinItem> items) {
    this.title = title;
    this.subtitle = subtitle;
    this.items = items;
  }

  public String getTitle() {
    return this.title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * The list is stored by reference, and WinGroupView reads it only while setGroups rebuilds its
   * children.
   */
  public void setItems(ArrayList<WinItem> items) {
    this.items = items;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public String getSubtitle() {
    return this.subtitle;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public boolean isChecked() {
    return this.checked;
  }

  public ArrayList<WinItem> getItems() {
    return this.items;
  }
}
