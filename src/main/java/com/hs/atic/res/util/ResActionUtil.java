/*
 * Fetches the collector service bound under "collectorApp/collectorService" in the shared
 * ServiceContext. It either returns a non-null client or throws LegoCheckedException with code
 * 570506, both when the context is missing and when the lookup finds nothing.
 */
package com.hs.atic.res.util;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.collector.ICollectorService;

public final class ResActionUtil
{
    /**
     * The private constructor makes this a static-only helper.
     */
    private ResActionUtil(){}
    /**
     * 功能描述: 返回collectorApp对外接口<br>
     */
    public static ICollectorService getCollectorService()
    {
        ServiceContext localServiceContext = ServiceContext.getInstance();
        if (localServiceContext != null)
        {
            ICollectorService localClient = (ICollectorService) localServiceContext
                    .lookup("collectorApp/collectorService");
            if (localClient != null)
            {
                return localClient;
            }
            throw new LegoCheckedException(570506L);
        }
        else
        {
            throw new LegoCheckedException(570506L);
        }
    }
    

}
