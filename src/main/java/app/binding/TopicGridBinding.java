/*
 * Holds four image views and thirteen labels of a grid layout, and exposes twelve of the labels
 * again as rows of names, counts and prices. The aliases are set from the labels in the
 * constructor, so they always refer to the same view objects as label2 to label13.
 */
package app.binding;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TopicGridBinding extends ViewDataBinding {

    /**
     * Only the constructor sets these, from arguments in declaration order.
     */
    public final app.widget.FrescoImageView firstItem;
    public final app.widget.FrescoImageView secondItem;
    public final app.widget.FrescoImageView thirdItem;
    public final app.widget.FrescoImageView fourthItem;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    public final TextView label13;
    // the names the screens read these views under
    public final TextView rowName1;
    public final TextView rowName2;
    public final TextView rowName3;
    public final TextView rowName4;
    public final TextView rowCount1;
    public final TextView rowCount2;
    public final TextView rowCount3;
    public final TextView rowCount4;
    public final TextView rowPrice1;
    public final TextView rowPrice2;
    public final TextView rowPrice3;
    public final TextView rowPrice4;

    /**
     * A subclass must pass the labels in numeric order. The row aliases are derived from those
     * positions, so a misplaced argument would appear under two wrong names.
     */
    protected TopicGridBinding(Object parent, android.view.View root, int localFieldCount
        , app.widget.FrescoImageView firstItem
        , app.widget.FrescoImageView secondItem
        , app.widget.FrescoImageView thirdItem
        , app.widget.FrescoImageView fourthItem
        , TextView label1
        , TextView label2
        , TextView label3
        , TextView label4
        , TextView label5
        , TextView label6
        , TextView label7
        , TextView label8
        , TextView label9
        , TextView label10
        , TextView label11
        , TextView label12
        , TextView label13
    ) {
        // Forwards localFieldCount so the base can size its field observers.
        super(parent, root, localFieldCount);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        // label1 is the date; the slots' names, counts and prices follow it.
        this.rowName1 = label2;
        // Each group of four takes the next four labels: names are 2 to 5, counts 6 to 9 and
        // prices 10 to 13. For example, rowPrice3 is label12.
        this.rowName2 = label3;
        this.rowName3 = label4;
        this.rowName4 = label5;
        // rowCountN is label N+5, so rowCount1 is label6.
        this.rowCount1 = label6;
        this.rowCount2 = label7;
        this.rowCount3 = label8;
        this.rowCount4 = label9;
        this.rowPrice1 = label10;
        this.rowPrice2 = label11;
        this.rowPrice3 = label12;
        this.rowPrice4 = label13;
    }
}
