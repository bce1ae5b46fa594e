/*
 * Orders BotLog records for sorting. compare picks a direction from sortType: "asc" in any case
 * goes to the ascending branch, and every other value, including null, goes to the descending
 * branch. Only the field name "accessTime" (any case) is compared. Any other sortField makes every
 * pair equal, so a stable sort keeps the input order. Both settings are fixed at construction.
 */
package com.hs.atic.analysis.report.bot.botlog;

import java.util.Comparator;

/**
 * 对僵尸网络报表进行排序
 * Description: <br>
 */
public class BotLogComparator implements Comparator<BotLog> {
    
    /**
     * 排序字段
     */
    private String sortField;
    
    /**
     * 排序类型：asc,desc
     */
    private String sortType;

    /**
     *  构造函数
     * @param sortField 排序字段
     * @param sortType 排序类型：asc,desc
     */
    public BotLogComparator(String sortField, String sortType) {
        this.sortField = sortField;
        this.sortType = sortType;
    } 
    
    /*
     * 按排序类型比较两条日志
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(BotLog p1, BotLog p2) {
        // Calling equalsIgnoreCase on the literal means a null sortType does not throw and simply
        // gives descending order.
        if ("asc".equalsIgnoreCase(sortType)) {
            return compareByAsc(p1, p2);
        } else {
            return compareByDesc(p1, p2);
        }
    }
    
    /**
     * 升序比较
     * @param p1 比较对象1
     * @param p2 比较对象2
     * @return 结果
     */
    private int compareByAsc(BotLog p1, BotLog p2) {
        
        if ("accessTime".equalsIgnoreCase(sortField)) {
            // Both access times are unboxed here, so every log being compared must have a non-null
            // accessTime.
            if (p1.getAccessTime() <  p2.getAccessTime()) {
                return -1;
            }
            else if (p1.getAccessTime() >  p2.getAccessTime()) {
                return 1;
            }
            else {
                return 0;
            }
        }
        
        return 0;
    }
    
    /**
     * 降序比较
     * @param p1 比较对象1
     * @param p2 比较对象2
     * @return 结果
     */
    private int compareByDesc(BotLog p1, BotLog p2) {
        
        if ("accessTime".equalsIgnoreCase(sortField)) {
            // The signs are swapped from compareByAsc, so the later time sorts first: 200 comes
            // before 100.
            if (p1.getAccessTime() <  p2.getAccessTime()) {
                return 1;
             }
             else if (p1.getAccessTime() >  p2.getAccessTime()) {
                 return -1;
             }
             else {
                 return 0;
             }
        }
        
        return 0;
    }
}
