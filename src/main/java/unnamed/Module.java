/*
 * Contract that gives a module the Application it is handed, plus an app context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/** A module that ModuleRegistry creates by class name and hands the Application. */
public interface Module {
    Application getApplication();

    void setApplication(Application application);

    Context getAppContext();
}
