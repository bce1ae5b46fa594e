/*
 * Supplies comparators that sort NormalAbnormalForm rows by one numeric field, looked up by the
 * names logTime, large, ilegal, normal, total or ttlDenied. Each comparator is created once in the
 * static block. While sortType is unset, each returns 1 when the first row's field is smaller,
 * which puts larger values first. getComparatorByFieldName returns the comparator as is for
 * descending order and wraps it with Collections.reverseOrder for "asc". The chart and table data
 * sets use it for time ordering, Top-N selection and the table's chosen sort.
 */
package com.hs.atic.analysis.report.dns.normalandexception;

import com.hs.atic.sdk.analysis.form.NormalAbnormalForm;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class NormalAbnormalComparator {
    
    /**
     * sortType is never set, so compare sorts descending.
     */
    abstract static class AbstractComparator<T> implements Comparator<NormalAbnormalForm> {
        
        protected String sortType;
        
        protected String sortField;
        
        /**
         * The map's instances are shared, so a sortType set here changes the direction for every
         * caller. A later "asc" request would then reverse that changed order.
         */
        public void setSortType(String sortType) {
            this.sortType = sortType;
        }
    }
    
    /**
     * One comparator instance per field, shared by every caller. Their sortType is left unset, so
     * they sort descending; getComparatorByFieldName applies the direction per call.
     */
    private static Map<String, AbstractComparator<NormalAbnormalForm>> normalAndExceptionSortMap = new HashMap<String, AbstractComparator<NormalAbnormalForm>>();
    
    static {
        // log_time
        normalAndExceptionSortMap.put("logTime", new AbstractComparator<NormalAbnormalForm>() {

            @Override
            public int compare(NormalAbnormalForm o1, NormalAbnormalForm o2) {
                // Example with sortType unset: times 5 and 8 give 1, so 8 sorts before 5;
                // Collections.reverseOrder turns this into ascending.
                if (o1.getLogTime() < o2.getLogTime()) { 
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                } else if (o1.getLogTime() == o2.getLogTime()) {
                    return 0;
                }
                return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
            }
        });
        
       normalAndExceptionSortMap.put("large", new AbstractComparator<NormalAbnormalForm>() {

           @Override
           public int compare(NormalAbnormalForm o1, NormalAbnormalForm o2) {
               if (o1.getLarge() < o2.getLarge()) { 
                   return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
               } else if (o1.getLarge() == o2.getLarge()) {
                   return 0;
               }
               return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
           }
       });
        
        normalAndExceptionSortMap.put("ilegal", new AbstractComparator<NormalAbnormalForm>() {

            @Override
            public int compare(NormalAbnormalForm o1, NormalAbnormalForm o2) {
                if (o1.getIlegal() < o2.getIlegal()) { 
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                } else if (o1.getIlegal() == o2.getIlegal()) {
                    return 0;
                }
                return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
            }
        });
        
        normalAndExceptionSortMap.put("normal", new AbstractComparator<NormalAbnormalForm>() {

            @Override
            public int compare(NormalAbnormalForm o1, NormalAbnormalForm o2) {
                if (o1.getNormal() < o2.getNormal()) { 
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                } else if (o1.getNormal() == o2.getNormal()) {
                    return 0;
                }
                return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
            }
        });
        
        // Used with "desc" for Top-N selection and to pick the highest total among rows with the
        // same log time.
        normalAndExceptionSortMap.put("total", new AbstractComparator<NormalAbnormalForm>() {

            @Override
            public int compare(NormalAbnormalForm o1, NormalAbnormalForm o2) {
                if (o1.getTotal() < o2.getTotal()) {
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                } else if (o1.getTotal() == o2.getTotal()) {
                    return 0;
                }
                return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
            }
        });
        
        normalAndExceptionSortMap.put("ttlDenied", new AbstractComparator<NormalAbnormalForm>() { 
            
            @Override
            public int compare(NormalAbnormalForm o1, NormalAbnormalForm o2) {
                if (o1.getTtlDenied() < o2.getTtlDenied()) {
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                } else if (o1.getTtlDenied() == o2.getTtlDenied()) {
                    return 0;
                }
                return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
            }
        });
    }
    
    
    /**
     * <p>Title: getComparatorByFieldName</p>
     * <p>Description: 通过字段名称获取相应的comparator</p>
     * @param sortField
     * @param sortType
     * @return Comparator<NormalAbnormalForm>
     */
    public static Comparator<NormalAbnormalForm> getComparatorByFieldName(String sortField, String sortType) {
        // An unknown field name gives null here.
        AbstractComparator<NormalAbnormalForm> comparator = normalAndExceptionSortMap.get(sortField);
        // Only "asc", in any case, selects ascending; any other value, including null, keeps
        // descending. For an unknown field, Collections.sort treats the null comparator as natural
        // ordering, and "asc" gives reversed natural ordering.
        return "asc".equalsIgnoreCase(sortType) ? Collections.reverseOrder(comparator) : comparator;
    }
}
