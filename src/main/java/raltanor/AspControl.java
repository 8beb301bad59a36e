/*
 * A servlet front controller that turns the request's servlet path into an action name, looks that
 * name up in a name-to-class table, and runs a fresh instance of the matching action. GET and POST
 * take the same path, and every failure reaches the container as a ServletException.
 */
package raltanor;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AspControl extends HttpServlet
{
        private static final long serialVersionUID = 4661598942272649685L;
        /**
         * Maps each action name to its class. It is filled only in the constructor and then only
         * read for each request.
         */
        private Map actionMap = new HashMap();
    private static final String CONTENT_TYPE = "text/html; charset=UTF-8";

    public AspControl()
    {
            actionMap.put("HireAccInfoForAspAction", HireAccInfoForAspAction.class);
    }

        public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException
        {
                try
                {
                    response.setContentType(CONTENT_TYPE);
                    // The action name is the last path segment without its extension
                    String servletpath = request.getServletPath();
                    // For example, "/asp/HireAccInfoForAspAction.do" splits into "", "asp" and
                    // "HireAccInfoForAspAction.do". The dot split then yields
                    // "HireAccInfoForAspAction".
                    String[] pathSegments = servletpath.split("/");
                    int lastIndex = pathSegments.length - 1;
                    String[] nameParts = pathSegments[lastIndex].split("\\.");
                    String action = nameParts[0];
                    if(action == null)
                        throw new ServletException("Parameter 'action' is required");
                    // Any name not registered in the constructor fails here, before any object is
                    // created.
                    Class aspActionClass = (Class)actionMap.get(action);
                    if(aspActionClass == null)
                        throw new ServletException("Invalid action '" + action + "'");
                    // A new instance is built for each request, so instance fields are not shared
                    // between requests. The class needs an accessible no-argument constructor.
                    AspAction aspAction = (AspAction)aspActionClass.newInstance();
                    aspAction.execute(this, request, response);
                }
                catch(ServletException e)
                {
                        throw e;
                }
                catch(Exception e)
                {
                        // Instantiation errors and exceptions from execute are wrapped here with
                        // their message. The catch above passes a ServletException through
                        // unchanged.
                        throw new ServletException("Failed to process request:" + e.getMessage(), e);
                }
        }

        public void doGet(HttpServletRequest req, HttpServletResponse resp)
                throws ServletException
        {
                doPost(req, resp);
        }
}
