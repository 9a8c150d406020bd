package unnamed;

import permissions.dispatcher.PermissionRequest;

/** PermissionsDispatcher's rationale request (proceed or cancel), as the permission helpers hand it out. */
public interface PermissionRationale extends PermissionRequest {
}
