/*
 * Stand-in for the home page server ("AticAnalysis/homePageServiceImpl"): keeps each user's home
 * page items and their places (portals) in memory. A user sees only his own items, administrators
 * included: the home page is personal.
 */
package standin.aticanalysis;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.hs.atic.sdk.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.homepage.form.HomePagePortalForm;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

/**
 * Home page items by id, and one place per item. A new item is placed below the user's others in
 * column 0, not collapsed.
 */
public class HomePageServiceImpl implements IHomePageService {
    /** error code of a batch item whose home page item the user does not have */
    private static final long ERR_NOT_EXIST = 570505L;

    private final Map<Long, HomePageEntityForm> entities = new LinkedHashMap<Long, HomePageEntityForm>();

    private final Map<Long, HomePagePortalForm> portals = new LinkedHashMap<Long, HomePagePortalForm>();

    private long nextId = 1;

    public synchronized List<HomePagePortalForm> getAllPortal(Map<String, String> queryMap) {
        long userId = userOf(queryMap);
        List<HomePagePortalForm> result = new ArrayList<HomePagePortalForm>();
        for (HomePagePortalForm portal : portals.values()) {
            if (entities.get(portal.getHomePageEntityId()).getUserId() == userId) {
                result.add(copy(portal));
            }
        }
        return result;
    }

    public synchronized HomePageEntityForm findById(Long id, Map<String, String> queryMap) {
        HomePageEntityForm entity = entities.get(id);
        if (null == entity || entity.getUserId() != userOf(queryMap)) {
            return null;
        }
        return copy(entity);
    }

    public synchronized Paging getAllHomePageEntity(Map<String, String> queryMap, int start, int pageSize) {
        List<HomePageEntityForm> own = ownEntities(userOf(queryMap));
        int from = Math.min(Math.max(start, 0), own.size());
        int to = pageSize > 0 ? Math.min(from + pageSize, own.size()) : own.size();
        List<HomePageEntityForm> rows = new ArrayList<HomePageEntityForm>();
        for (HomePageEntityForm entity : own.subList(from, to)) {
            rows.add(copy(entity));
        }
        Paging page = new Paging();
        page.setData(rows);
        page.setiCount(own.size());
        return page;
    }

    public synchronized boolean isExists(HomePageEntityForm form) {
        for (HomePageEntityForm entity : ownEntities(form.getUserId())) {
            if (Objects.equals(entity.getFlowType(), form.getFlowType())
                    && Objects.equals(entity.getDeviceIp(), form.getDeviceIp())
                    && Objects.equals(entity.getDeviceType(), form.getDeviceType())
                    && Objects.equals(entity.getZoneId(), form.getZoneId())
                    && Objects.equals(entity.getZoneIp(), form.getZoneIp())
                    && Objects.equals(entity.getFlowUnit(), form.getFlowUnit())
                    && entity.getIfIndex() == form.getIfIndex()
                    && Objects.equals(entity.getIfName(), form.getIfName())) {
                return true;
            }
        }
        return false;
    }

    public synchronized Long saveHomePageEntity(HomePageEntityForm form) {
        int row = ownEntities(form.getUserId()).size();
        HomePageEntityForm entity = copy(form);
        entity.setId(nextId++);
        entities.put(entity.getId(), entity);

        HomePagePortalForm portal = new HomePagePortalForm();
        portal.setId(nextId++);
        portal.setHomePageEntityId(entity.getId());
        portal.setX(0);
        portal.setY(row);
        portal.setCollapsed(Boolean.FALSE);
        portals.put(portal.getId(), portal);
        return entity.getId();
    }

    public synchronized BatchOperationResult batchDelHomePageEntity(List<BatchOperation> operations, long userId) {
        BatchOperationResult result = new BatchOperationResult();
        int failed = 0;
        for (BatchOperation operation : operations) {
            HomePageEntityForm entity = entities.get(operation.getTargetId());
            if (null == entity || entity.getUserId() != userId) {
                operation.setErrorCode(ERR_NOT_EXIST);
                failed++;
            } else {
                entities.remove(entity.getId());
                portals.values().removeIf(portal -> entity.getId().equals(portal.getHomePageEntityId()));
                operation.setErrorCode(0);
            }
            result.getResult().add(operation);
        }
        result.setTotalCount(operations.size());
        result.setFailCount(failed);
        result.setSucceedCount(operations.size() - failed);
        return result;
    }

    public synchronized void updataPortal(List<HomePagePortalForm> changed) {
        for (HomePagePortalForm form : changed) {
            HomePagePortalForm portal = portals.get(form.getId());
            if (null == portal) {
                continue;
            }
            if (null != form.getX()) {
                portal.setX(form.getX());
            }
            if (null != form.getY()) {
                portal.setY(form.getY());
            }
            if (null != form.getCollapsed()) {
                portal.setCollapsed(form.getCollapsed());
            }
        }
    }

    private List<HomePageEntityForm> ownEntities(long userId) {
        List<HomePageEntityForm> own = new ArrayList<HomePageEntityForm>();
        for (HomePageEntityForm entity : entities.values()) {
            if (entity.getUserId() == userId) {
                own.add(entity);
            }
        }
        return own;
    }

    private static long userOf(Map<String, String> queryMap) {
        return Long.parseLong(queryMap.get("userId"));
    }

    private static HomePageEntityForm copy(HomePageEntityForm from) {
        HomePageEntityForm to = new HomePageEntityForm();
        to.setId(from.getId());
        to.setFlowType(from.getFlowType());
        to.setUserId(from.getUserId());
        to.setDeviceIp(from.getDeviceIp());
        to.setDeviceType(from.getDeviceType());
        to.setZoneId(from.getZoneId());
        to.setZoneIp(from.getZoneIp());
        to.setFlowUnit(from.getFlowUnit());
        to.setIfIndex(from.getIfIndex());
        to.setIfName(from.getIfName());
        return to;
    }

    private static HomePagePortalForm copy(HomePagePortalForm from) {
        HomePagePortalForm to = new HomePagePortalForm();
        to.setId(from.getId());
        to.setHomePageEntityId(from.getHomePageEntityId());
        to.setX(from.getX());
        to.setY(from.getY());
        to.setCollapsed(from.getCollapsed());
        return to;
    }
}
