package com.torvirio.service;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * This interface is used to provide the service which operating blackhole.
 */
@Path("ddos/blackhole")
@Produces(MediaType.APPLICATION_JSON)
public interface RestBlackholeDivertService {

    /**
     * This method is used to create a dst blackhole.
     * 
     * @param json the ip to be blackhole, use json to transport the information.
     */
    @POST
    @Path("/")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Response createBlackholeDivert(String json);

    /**
     * This method is used to delete a dst blackhole.
     * 
     * @param zone_ip the blackhole ip to be removed.
     */
    @DELETE
    @Path("/{zone_ip}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Response deleteBlackholeDivert(@PathParam("zone_ip") String zone_ip);

}
