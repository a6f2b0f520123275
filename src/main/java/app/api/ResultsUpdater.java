/*
 * A task action that recomputes the allowed scopes for a client core and then has each listed
 * client request its service with those scopes. The scope set is written into the shared settings
 * before the loop, so every client reads the new set.
 */
package app.api;

import api.ApiDefinition;
import settings.ScopeConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ResultsUpdater extends BaseTaskAction {
    public final ClientCore owner;
    public final ArrayList<ApiDefinition.Client> pendingResults;

    public ResultsUpdater(ClientCore owner, ArrayList pendingResults) {
        super(owner);
        this.owner = owner;
        this.pendingResults = pendingResults;
    }

    @Override
    public final void updateAllowedScopes() {
        ClientCore core = this.owner;
        ClientSettings settings = core.stateManager.apiHolder;
        ApiStateManager stateManager = core.stateManager;
        ScopeConfig scopeConfig = core.scopeConfig;
        Set set;
        // With no scope config, the allowed set is an empty set rather than null, so the clients
        // below always get a set.
        if (scopeConfig == null) {
            set = Collections.emptySet();
        } else {
            // Start from the required scopes and add those of APIs not yet connected.
            set = new HashSet<>(scopeConfig.requiredScopes);
            Map optionalSettings = scopeConfig.optionalApiSettings;
            for (ApiDefinition definition : (Set<ApiDefinition>) optionalSettings.keySet()) {
                // An optional API whose client key is already in the state manager's
                // pendingResults is skipped.
                if (!stateManager.pendingResults.containsKey(definition.clientKey)) {
                    set.addAll(null);
                }
            }
        }
        // This settings object is the same stateManager.apiHolder whose scopes the loop passes on,
        // so it must be updated before the loop runs.
        settings.scopes = set;
        ArrayList<ApiDefinition.Client> pendingResults = this.pendingResults;
        int size = pendingResults.size();
        int index = 0;
        // The size is read once before the loop; for example, three clients get one requestService
        // call each, for index 0, 1 and 2, in list order.
        while (index < size) {
            Object obj = pendingResults.get(index);
            index++;
            ((ApiDefinition.Client) obj).requestService(core.accountAccessor, stateManager.apiHolder.scopes);
        }
    }
}
