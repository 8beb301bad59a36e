/*
 * Base type of the handlers that AspControl dispatches to, each given the servlet, the request and
 * the response.
 */
package raltanor;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * An action that AspControl picks by the last segment of the request path and makes anew for every
 * request.
 */
public abstract class AspAction {

	public abstract void execute(AspControl servlet, HttpServletRequest request,
			HttpServletResponse response) throws ServletException;
}
