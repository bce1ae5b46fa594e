/*
 * Declares the POST endpoint at ddos/auth, which takes a JSON body and returns JSON.
 */
package com.torvirio.service;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * The interface-level path and media type match the method's own annotations.
 */
@Path("ddos/auth")
@Produces(MediaType.APPLICATION_JSON)
public interface RestAuthService {

    /**
     * The method is used to authenticate the administrator.
     */
    @POST
    @Path("/")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    Response authAdministrator(String json);

}
