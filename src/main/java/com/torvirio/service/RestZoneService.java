package com.torvirio.service;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * This interface is used to provide the service which operating the zone.
 */
@Path("ddos")
@Produces(MediaType.APPLICATION_JSON)
public interface RestZoneService {

    /**
     * This method is used to create a zone .When the zone is added successfully,
     * there should be something inform the callers. If the zone is added
     * successfully, it will be return the added zone's information.
     * 
     * @param zoneName
     */
    @POST
    @Path("/zone")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Response createZone(String zoneName);

    /**
     * This method is used to update a zone .When the zone is updated
     * successfully, there should be something inform the callers. If the zone is changed
     * successfully, it will be return the changed zone's information.
     * 
     * @param zoneName
     */
    @PUT
    @Path("/zone/{zone_name}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    Response updateZone(@PathParam("zone_name") String zoneName, String newName);

    /**
     * This method is used to delete a zone .When the zone is deleted
     * successfully, there should be something inform the callers.
     * 
     * @param zoneName
     */
    @DELETE
    @Path("/zone/{zone_name}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    Response deleteZone(@PathParam("zone_name") String zoneName);

    /**
     * 
     * This interface is used to query all of the zones.
     * 
     * @return a list contains all of the zones.
     */
    @GET
    @Path("/allzone")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    Response queryZone();
    
    /**
     * 
     * This interface is used to query  paging zones.
     * 
     * @param Mbps
     * @param pps
     * @param newConn
     * @param currConn
     * @return a list contains all of the zones.
     */
    @GET
    @Path("/zone")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    Response queryZone(@QueryParam("Mbps") String Mbps, @QueryParam("pps") String pps,
            @QueryParam("new_conn") String newConn, @QueryParam("curr_conn") String currConn,
            @QueryParam("http_qps") String httpQps);

    /**
     * 查询指定zone下的所有ip信息
     * 
     * @param zoneName
     */
    @GET
    @Path("/zone/{zone_name}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    Response queryZone(@PathParam("zone_name") String zoneName);

    /**
     * add zone_ips to the specified zone.
     * 
     * @param zoneIpJson
     */
    @POST
    @Path("/zone_ip")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    Response addZoneIp(String zoneIpJson);

    /**
     * delete the zone_ip from the specified zone.
     * 
     * @param zoneIp
     */
    @DELETE
    @Path("/zone_ip/{zone_ip}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    Response deleteZoneIp(@PathParam("zone_ip") String zoneIp);

}
