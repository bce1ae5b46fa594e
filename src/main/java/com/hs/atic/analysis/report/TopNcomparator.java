/*
 * Orders TopNForm rows so the largest rate comes first, using kbps or pps depending on the unit
 * passed at construction.
 */
package com.hs.atic.analysis.report;

import com.hs.atic.sdk.analysis.form.TopNForm;

import java.util.Comparator;

public class TopNcomparator implements Comparator<TopNForm>
{
    private int unit;

    public TopNcomparator( int unit )
    {
        this.unit = unit;
    }

    // sorts in descending order of kbps (unit 0) or pps
    @Override
    public int compare( TopNForm o1, TopNForm o2 )
    {
        // Unit 0 compares kbps and any other value compares pps. Sorting kbps [3, 8, 5] gives [8,
        // 5, 3], and equal rates return 0.
        if( unit == 0 )
        {
            if( o1.getKbps() < o2.getKbps() )
            {
                return 1;
            }
            else if( o1.getKbps() > o2.getKbps() )
            {
                return -1;
            }
            else
            {
                return 0;
            }
        }
        else
        {
            if( o1.getPps() < o2.getPps() )
            {
                return 1;
            }
            else if( o1.getPps() > o2.getPps() )
            {
                return -1;
            }
            else
            {
                return 0;
            }
        }
    }

}
