/*
 * Maps each sortable flow-comparison field name to a shared comparator over FlowCompareForm, and
 * returns one in the requested order. The static initializer builds the fifteen comparators once
 * and registers them under the same names as the FlowCompareView properties. While sortType is
 * unset, each compare method puts larger values first. getComparatorByFieldName gets ascending
 * order by wrapping that comparator in Collections.reverseOrder rather than changing it.
 * FlowCompareTableDataSet sorts its cached rows through this lookup, and
 * FlowCompareTablePPS4Integration uses the logTime entry to put the newest sample first.
 */
package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.sdk.analysis.form.FlowCompareForm;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state; every entry point is static and reads the map filled when the class is
 * initialised.
 */
public class FlowCompareComparator {
    /**
     * Base for the per-field comparators. The order lives in sortType instead of being passed to
     * compare; the shared instances leave it unset. sortField is never assigned here.
     */
    static abstract class AbstractComparator<T> implements Comparator<FlowCompareForm> {
        /**
         * Read by every compare method: only the value "asc", ignoring case, makes smaller values
         * come first; null or any other value gives descending order.
         */
        protected String sortType;
        protected String sortField;
        /**
         * Changes a comparator that every caller of the lookup shares, so the new order would
         * apply to all sorts that use it. With "asc" set here, the reversed view handed out for
         * ascending requests would then sort descending.
         */
        public void setSortType(String sortType) {
            this.sortType = sortType;
        }
    }

    /**
     * Written only in the static initializer below and only read afterwards, so lookups see the
     * complete map; keys are matched case-sensitively.
     */
    private static Map<String, AbstractComparator<FlowCompareForm>> flowCompareSortMap =
            new HashMap<String, AbstractComparator<FlowCompareForm>>();

    /**
     * Returns the comparator for sortField in the requested order. The shared instances keep their
     * default descending order, and ascending is returned as a reversed view of them.
     */
    public static Comparator<FlowCompareForm> getComparatorByFieldName(String sortField, String sortType) {

        // An unknown or null field name yields null here, which is not a usable comparator.
        AbstractComparator<FlowCompareForm> comparator = flowCompareSortMap.get(sortField);
        // Example with inFlow values 10 and 20 and sortType "desc": the shared comparator returns
        // 1 for (10, 20), so 20 sorts first. With "asc", the reversed view returns -1 for the same
        // pair and 10 comes first.
        return "asc".equalsIgnoreCase(sortType) ? Collections.reverseOrder(comparator) : comparator;
    }

    static {
        // Newest-first ordering by log time; FlowCompareTablePPS4Integration relies on it to read
        // the end and start times from the first and last rows.
        flowCompareSortMap.put("logTime", new AbstractComparator<FlowCompareForm>() {
            @Override
            public int compare(FlowCompareForm o1, FlowCompareForm o2) {
                if (o1.getLogTime() < o2.getLogTime())
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                else if (o1.getLogTime() == o2.getLogTime()) {
                    // Equal times give 0, and Collections.sort is stable, so such rows keep their
                    // previous relative order.
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        // The flow getters return boxed numbers. The < test unboxes both, so a null value in
        // either form throws NullPointerException, while equals checks equality by value.
        flowCompareSortMap.put("inFlow", new AbstractComparator<FlowCompareForm>() {
            @Override
            public int compare(FlowCompareForm o1, FlowCompareForm o2) {
                if (o1.getInFlow() < o2.getInFlow())
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                else if (o1.getInFlow().equals(o2.getInFlow())) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        flowCompareSortMap.put("maxInFlow", new AbstractComparator<FlowCompareForm>() {
            @Override
            public int compare(FlowCompareForm o1, FlowCompareForm o2) {
                if (o1.getMaxInFlow() < o2.getMaxInFlow())
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                else if (o1.getMaxInFlow().equals(o2.getMaxInFlow())) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        // Sorts by the form's own outFlow value, with the same descending-unless-asc rule as the
        // entries above.
        flowCompareSortMap.put("outFlow", new AbstractComparator<FlowCompareForm>() {
            @Override
            public int compare(FlowCompareForm o1, FlowCompareForm o2) {
                if (o1.getOutFlow() < o2.getOutFlow())
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                else if (o1.getOutFlow().equals(o2.getOutFlow())) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        flowCompareSortMap.put("maxOutFlow", new AbstractComparator<FlowCompareForm>() {
            @Override
            public int compare(FlowCompareForm o1, FlowCompareForm o2) {
                if (o1.getMaxOutFlow() < o2.getMaxOutFlow())
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                else if (o1.getMaxOutFlow().equals(o2.getMaxOutFlow())) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        // Attack flow and its maximum follow the same pattern: a tie returns 0, and a strictly
        // smaller first value returns 1 while sortType is unset.
        flowCompareSortMap.put("attackFlow", new AbstractComparator<FlowCompareForm>() {
            @Override
            public int compare(FlowCompareForm o1, FlowCompareForm o2) {
                if (o1.getAttackFlow() < o2.getAttackFlow())
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                else if (o1.getAttackFlow().equals(o2.getAttackFlow())) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        flowCompareSortMap.put("maxAttackFlow", new AbstractComparator<FlowCompareForm>() {
            @Override
            public int compare(FlowCompareForm o1, FlowCompareForm o2) {
                if (o1.getMaxAttackFlow() < o2.getMaxAttackFlow())
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                else if (o1.getMaxAttackFlow().equals(o2.getMaxAttackFlow())) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        // The reply-side fields from here on mirror the entries above one for one, each keyed by
        // the matching FlowCompareView property name.
        flowCompareSortMap.put("replyInFlow", new AbstractComparator<FlowCompareForm>() {
            @Override
            public int compare(FlowCompareForm o1, FlowCompareForm o2) {
                if (o1.getReplyInFlow() < o2.getReplyInFlow())
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                else if (o1.getReplyInFlow().equals(o2.getReplyInFlow())) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        flowCompareSortMap.put("replyMaxInFlow", new AbstractComparator<FlowCompareForm>() {
            @Override
            public int compare(FlowCompareForm o1, FlowCompareForm o2) {
                if (o1.getReplyMaxInFlow() < o2.getReplyMaxInFlow())
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                else if (o1.getReplyMaxInFlow().equals(o2.getReplyMaxInFlow())) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        // As with the other reply entries, forms whose reply values are null cannot be sorted by
        // this key, because the < comparison unboxes them.
        flowCompareSortMap.put("replyOutFlow", new AbstractComparator<FlowCompareForm>() {
            @Override
            public int compare(FlowCompareForm o1, FlowCompareForm o2) {
                if (o1.getReplyOutFlow() < o2.getReplyOutFlow())
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                else if (o1.getReplyOutFlow().equals(o2.getReplyOutFlow())) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        flowCompareSortMap.put("replyMaxOutFlow", new AbstractComparator<FlowCompareForm>() {
            @Override
            public int compare(FlowCompareForm o1, FlowCompareForm o2) {
                if (o1.getReplyMaxOutFlow() < o2.getReplyMaxOutFlow())
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                else if (o1.getReplyMaxOutFlow().equals(o2.getReplyMaxOutFlow())) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        flowCompareSortMap.put("replyAttackFlow", new AbstractComparator<FlowCompareForm>() {
            @Override
            public int compare(FlowCompareForm o1, FlowCompareForm o2) {
                if (o1.getReplyAttackFlow() < o2.getReplyAttackFlow())
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                else if (o1.getReplyAttackFlow().equals(o2.getReplyAttackFlow())) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        flowCompareSortMap.put("replyMaxAttackFlow", new AbstractComparator<FlowCompareForm>() {
            @Override
            public int compare(FlowCompareForm o1, FlowCompareForm o2) {
                if (o1.getReplyMaxAttackFlow() < o2.getReplyMaxAttackFlow())
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                else if (o1.getReplyMaxAttackFlow().equals(o2.getReplyMaxAttackFlow())) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        // Rebound flow has one value per direction and no maximum entry; its reply counterpart
        // follows.
        flowCompareSortMap.put("reboundFlow", new AbstractComparator<FlowCompareForm>() {
            @Override
            public int compare(FlowCompareForm o1, FlowCompareForm o2) {
                if (o1.getReboundFlow() < o2.getReboundFlow())
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                else if (o1.getReboundFlow().equals(o2.getReboundFlow())) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        // Last registration; once the initializer ends, the map holds exactly these fifteen keys
        // and nothing here modifies it again.
        flowCompareSortMap.put("replyReboundFlow", new AbstractComparator<FlowCompareForm>() {
            @Override
            public int compare(FlowCompareForm o1, FlowCompareForm o2) {
                if (o1.getReplyReboundFlow() < o2.getReplyReboundFlow())
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                else if (o1.getReplyReboundFlow().equals(o2.getReplyReboundFlow())) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });


    }
}
