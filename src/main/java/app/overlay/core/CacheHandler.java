/*
 * Guards the controller's in-memory string cache and its pending-write counter, with every method
 * locking on the same string-literal monitor, and decides when the cache may be read. persistEvent
 * stores an event under a dot-prefixed key and starts a FileWriteTask that reports back to this
 * handler. removeEntry adds the same prefix, so the keys match. getCache hands out the map only
 * after markReady and the controller's data-loaded flag are both set and no writes are pending.
 */
package app.overlay.core;

import java.util.HashMap;

import app.overlay.data.ActionData;
import app.overlay.listener.CacheListener;
import app.overlay.task.FileWriteTask;

class CacheHandler implements CacheListener {
    final SurveyController controller;

    CacheHandler(SurveyController controller) {
        this.controller = controller;
    }

    @Override
    public void decrementPending()
    {
        // Clamps at zero: a count of 1 becomes 0, while 0 or any negative value is reset to 0
        // instead of going lower.
        synchronized ("")
        {
            if (controller.pendingCount >= 1) {
                controller.pendingCount--;
            } else {
                this.controller.pendingCount = 0;
            }
        }
    }

    @Override
    public void addPending(int amount)
    {
        synchronized ("")
        {
            controller.pendingCount += amount;
        }
    }

    @Override
    public void persistEvent(ActionData event)
    {
        synchronized ("")
        {
            // putEntry adds no prefix itself, so callers must; an event key "a" is stored as ".a".
            putEntry("."+event.getKey(), event.getValue());
            FileWriteTask asyncFileWriter = new FileWriteTask(event,
                    SurveyController.currentActivity(), this);
            asyncFileWriter.executeTask();
        }
    }

    @Override
    public void removeEntry(String key)
    {
        synchronized ("")
        {
            try
            {
                if(controller.cache != null && key != null)
                {
                    controller.cache.remove("."+key);
                }
            }
            catch(Exception e)
            {

            }
        }
    }


    public void putEntry(String key, String value)
    {
        synchronized ("")
        {
            if(controller.cache != null && key != null) {
                controller.cache.put(key, value);
            }
        }
    }


    @Override
    public HashMap<String, String> getCache()
    {
        synchronized ("")
        {
            // cacheReady comes from markReady or the autoFinish path of handleToken; dataLoaded
            // comes from the controller's token handling.
            if(!controller.cacheReady || !controller.dataLoaded)
            {
                return null;
            }
            if(controller.cache != null)
            {
                // a filled cache is handed out only while nothing is pending
                if(controller.pendingCount != 0 || controller.cache.size() <= 0)
                {
                    if(controller.pendingCount > 0) {
                        return null;
                    }
                    // Reached with a count of 0 and an empty map, or with a negative count, in
                    // which case a filled map is emptied before it is returned.
                    controller.cache.clear();
                }
            }
        }
        return controller.cache;
    }

    @Override
    public void markReady()
    {
        synchronized ("")
        {
            controller.cacheReady = true;
        }
    }
}
