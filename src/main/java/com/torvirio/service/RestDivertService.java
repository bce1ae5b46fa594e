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
 * This interface is used to provide the service which operating the diversion.
 */
@Path("ddos/divert")
@Produces(MediaType.APPLICATION_JSON)
public interface RestDivertService {

    /**
     * This method is used to create a diversion task .When the diversion task is added successfully,
     * there should be something inform the callers.
     * 
     * @param json the ip to be diverted, use json to transport the information.
     */
    @POST
    @Path("/")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Response createDivert(String json);

    /**
     * This method is used to delete a diversion task.When the diversion task is deleted
     * successfully, there should be something inform the callers.
     * 
     * @param zone_ip the divert ip to be removed, use string to transport the information.
     */
    @DELETE
    @Path("/{zone_ip}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Response deleteDivert(@PathParam("zone_ip") String zone_ip);

}
