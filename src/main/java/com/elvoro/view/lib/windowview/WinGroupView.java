/*
 * Lays out WinGroup sections as child views. Each section is inflated from a layout that holds a
 * header, a row container and a footer. setGroups stores the list and calls populate, which clears
 * the children and builds each section; createItemView inflates each row and lets the WinItem's
 * bindViews fill it. Each row gets its own click, long-click and right-area listener objects
 * carrying its row and group indexes. Those objects read the three package-visible listener fields
 * on this view only when an event fires, so listeners may be set before or after setGroups.
 */
package com.elvoro.view.lib.windowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvoro.view.lib.DrawableIds;
import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;

import java.util.ArrayList;

public class WinGroupView extends LinearLayout {
  /**
   * Full width and content height, applied to every section that populate adds.
   */
  private LinearLayout.LayoutParams itemLayoutParams;
  /**
   * Rows are built from this list only inside setGroups, so changes to the list show up only after
   * another setGroups call.
   */
  private ArrayList<WinGroup> groups;
  private Context context;
  private LayoutInflater inflater;
  /**
   * These are package-visible so the per-row listener objects can read them when an event fires. A
   * null field means the event is ignored, and a long press then returns false.
   */
  WinGroupListener groupListener;
  WinGroupLongListener groupLongListener;
  WinGroupRightListener groupRightListener;

  /**
   * Picks the row background from the row's place in its group. isSingle is checked first, then
   * the first row, then the last, and any other row gets the middle background. In a three-item
   * group, positions 0, 1 and 2 get top, middle and bottom; in a two-item group they get top and
   * bottom.
   */
  private LinearLayout createItemView(ArrayList<WinItem> items, int itemPosition, int groupPosition, boolean isSingle) {
    // Inflated with no parent, so the layout_ attributes on the row layout's root are not used;
    // list.addView later gives the row the container's default params.
    LinearLayout view = (LinearLayout) inflater.inflate(
        LayoutIds.wingroup_list, null);
    if (isSingle) {
      view.setBackgroundResource(DrawableIds.wingroup_single);
    } else if (itemPosition == 0) {
      view.setBackgroundResource(DrawableIds.wingroup_top);
    } else if (itemPosition == items.size() - 1) {
      view.setBackgroundResource(DrawableIds.wingroup_bottom);
    } else {
      view.setBackgroundResource(DrawableIds.wingroup_middle);
    }

    final ImageView imgLeft = (ImageView) view.findViewById(ViewIds.imgLeft);
    final TextView textTitle = (TextView) view.findViewById(ViewIds.textTitle);
    final TextView textSub = (TextView) view.findViewById(ViewIds.textSub);
    final TextView textRight = (TextView) view.findViewById(ViewIds.textRight);
    final RelativeLayout relLeft = (RelativeLayout) view.findViewById(ViewIds.relLeft);
    final RelativeLayout relRight = (RelativeLayout) view.findViewById(ViewIds.relRight);
    final ImageView imgRight = (ImageView) view.findViewById(ViewIds.imgRight);
    final RelativeLayout relTitleEdge = (RelativeLayout) view.findViewById(ViewIds.relTitleEdge);
    final RelativeLayout relRightEdgeAll = (RelativeLayout) view.findViewById(ViewIds.relRightEdgeAll);

    view.setOnClickListener(new GroupItemClickListener(this, itemPosition, groupPosition));

    view.setLongClickable(true);
    view.setOnLongClickListener(new GroupItemLongClickListener(this, itemPosition, groupPosition));

    // The right container and its image each get their own listener object with the same indexes,
    // so a tap on either is reported as a right-area click.
    relRight.setOnClickListener(new GroupRightClickListener(this, itemPosition, groupPosition));
    imgRight.setOnClickListener(new GroupRightClickListener(this, itemPosition, groupPosition));

    // populate passes only indexes from 0 to size-1, so this lookup stays in range.
    WinItem item = items.get(itemPosition);
    item.bindViews(imgLeft, relLeft, textTitle, relTitleEdge, textSub, textRight, relRight,
        imgRight, relRightEdgeAll, context);
    return view;
  }

  private void populate() {
    // Clearing first makes a repeated setGroups replace the sections instead of appending to them.
    removeAllViews();
    for (int i = 0; i < groups.size(); i++) {
      LinearLayout itemGroupView = (LinearLayout) inflater.inflate(
          LayoutIds.wingroup_item, null);
      String title = groups.get(i).getTitle();
      // The header and footer keep their inflated visibility unless their text is non-null, in
      // which case they are filled and shown.
      if (title != null) {
        TextView textHeader = (TextView) itemGroupView
            .findViewById(ViewIds.textHeader);
        textHeader.setText(title);
        textHeader.setVisibility(View.VISIBLE);
      }
      String sub = groups.get(i).getSubtitle();
      if (sub != null) {
        TextView textFooter = (TextView) itemGroupView
            .findViewById(ViewIds.textFooter);
        textFooter.setText(sub);
        textFooter.setVisibility(View.VISIBLE);
      }

      LinearLayout list = (LinearLayout) itemGroupView
          .findViewById(ViewIds.linGroupList);

      ArrayList<WinItem> items = groups.get(i).getItems();
      // A group with two or more items gets positional backgrounds and a one-item group gets the
      // single background. A null or empty list leaves the section with its header and footer but
      // no rows.
      if (items != null && items.size() > 1) {
        for (int j = 0; j < items.size(); j++) {
          LinearLayout itemView = createItemView(items, j, i, false);
          list.addView(itemView);
        }
      } else if (items != null && items.size() == 1) {
        LinearLayout itemView = createItemView(items, 0, i, true);
        list.addView(itemView);
      }

      addView(itemGroupView, itemLayoutParams);
    }
  }

  /**
   * Both constructors set up the same inflater and section layout params; the AttributeSet version
   * is the one used when the view is inflated from XML.
   */
  public WinGroupView(Context context) {
    super(context);
    this.context = context;
    this.inflater = (LayoutInflater) this.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    itemLayoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
  }

  public WinGroupView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    this.inflater = (LayoutInflater) this.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    itemLayoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
  }

  /**
   * A null or empty list returns before populate, so any children built by an earlier call stay on
   * screen while groups now holds the new null or empty value.
   */
  public void setGroups(ArrayList<WinGroup> groups) {
    this.groups = groups;
    if ((this.groups == null) || (this.groups.size() == 0))
      return;
    populate();
  }

  /**
   * No rebuild is needed after a listener change, because rows look the listener up only when an
   * event fires.
   */
  public void setWinGroupListener(WinGroupListener listener) {
    this.groupListener = listener;
  }

  public void setWinGroupLongListener(WinGroupLongListener listener) {
    this.groupLongListener = listener;
  }

  public void setWinGroupRightListener(WinGroupRightListener listener) {
    this.groupRightListener = listener;
  }
}
