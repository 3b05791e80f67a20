package com.welmevia.library.data.orm.greendao.model.offer;

import com.welmevia.library.data.orm.greendao.model.DaoSession;
import com.welmevia.library.data.orm.greendao.model.PersistentObject;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * The user's run of an offer. An offer has at most one, so its id is the id of the offer, and its
 * user steps refer to it by that id.
 */
public class OfferExecution implements PersistentObject {

    private long id;
    private long currentStepId;
    private String status;
    private List<UserStep> userSteps;

    public OfferExecution() {
    }

    public OfferExecution(long id, long currentStepId, String status) {
        this.id = id;
        this.currentStepId = currentStepId;
        this.status = status;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCurrentStepId() {
        return currentStepId;
    }

    public void setCurrentStepId(long currentStepId) {
        this.currentStepId = currentStepId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserSteps(List<UserStep> userSteps) {
        this.userSteps = userSteps;
    }

    /**
     * The user step with id currentStepId. When none has it, the last step, which is the one the
     * user reached; null only when there are no steps.
     */
    public UserStep getCurrentStep() {
        final List<UserStep> steps = getUserSteps();
        for (UserStep step : steps) {
            if (step.getId() == currentStepId) {
                return step;
            }
        }
        return steps.isEmpty() ? null : steps.get(steps.size() - 1);
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target
     * entity.
     */
    public List<UserStep> getUserSteps() {
        if (userSteps == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final UserStepDao targetDao = daoSession.getUserStepDao();
            final List<UserStep> userStepsNew = targetDao._queryOfferExecution_UserSteps(id);
            synchronized (this) {
                if (userSteps == null) {
                    userSteps = userStepsNew;
                }
            }
        }
        return userSteps;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(final DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    private transient DaoSession daoSession;
}
