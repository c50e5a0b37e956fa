/*
 * Orders TourRecord objects by timestamp, ascending or descending as chosen at construction. Equal
 * timestamps compare as 0, so a stable sort keeps their input order.
 */
package com.seltevia.wowtour.activity;

import java.util.Comparator;

import com.seltevia.wowtour.model.TourRecord;

public class CommentComparator implements Comparator {

    final CommentActivity activity;
    private String sortType;

    /**
     * Only "ASC" or "DESC" is accepted; null or any other string throws IllegalArgumentException,
     * so sortType never holds another value.
     */
    public CommentComparator(CommentActivity commentActivity, String sortType) {
        activity = commentActivity;
        this.sortType = "ASC";
        if (sortType == null
                || !(sortType.equals("DESC") || sortType.equals("ASC"))) {
            throw new IllegalArgumentException(
                    "sort type must be DESC or ASC");
        } else {
            this.sortType = sortType;
        }
    }

    /**
     * Example: timestamps 5 and 3 give 1 under ASC and -1 under DESC.
     */
    public int compareByTime(TourRecord lhs, TourRecord rhs) {
        int result = 0;
        if (lhs.getTimestamp() > rhs.getTimestamp()) {
            if (sortType.equals("ASC")) {
                result = 1;
            } else {
                result = -1;
            }
        } else if (lhs.getTimestamp() < rhs.getTimestamp()) {
            if (sortType.equals("ASC")) {
                result = -1;
            } else {
                result = 1;
            }
        }
        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // The Comparator is raw, so any element that is not a TourRecord throws ClassCastException
        // here.
        TourRecord lhs = (TourRecord) o1;
        TourRecord rhs = (TourRecord) o2;
        return compareByTime(lhs, rhs);
    }

}
