/*
 * Builds and holds one greenDAO session over a Database, with twelve entity DAOs. For each DAO,
 * the constructor copies its config from the shared map and sets up an identity scope of the
 * requested type. It then creates the DAO bound to this session and registers it under its entity
 * class, so the base session can route generic calls by entity type. clear empties every identity
 * scope, and the getters hand out DAO instances that live as long as the session.
 */
package com.welmevia.library.data.orm.greendao.model;

import com.welmevia.library.data.orm.greendao.model.offer.Offer;
import com.welmevia.library.data.orm.greendao.model.offer.OfferDao;
import com.welmevia.library.data.orm.greendao.model.offer.OfferExecution;
import com.welmevia.library.data.orm.greendao.model.offer.OfferExecutionDao;
import com.welmevia.library.data.orm.greendao.model.offer.OfferStep;
import com.welmevia.library.data.orm.greendao.model.offer.OfferStepDao;
import com.welmevia.library.data.orm.greendao.model.offer.UserStep;
import com.welmevia.library.data.orm.greendao.model.offer.UserStepDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies. They own the identity scopes that clear() empties, so they are
     * kept as fields instead of being dropped after construction.
     */
    private final DaoConfig authServiceDaoConfig;
    private final DaoConfig balanceDaoConfig;
    private final DaoConfig offerDaoConfig;
    private final DaoConfig offerExecutionDaoConfig;
    private final DaoConfig offerStepDaoConfig;
    private final DaoConfig userStepDaoConfig;
    private final DaoConfig partnerDaoConfig;
    private final DaoConfig profileDaoConfig;
    private final DaoConfig historyDaoConfig;
    private final DaoConfig questionDaoConfig;
    private final DaoConfig userLevelDaoConfig;
    private final DaoConfig pushNotificationDaoConfig;

    private final AuthServiceDao authServiceDao;
    private final BalanceDao balanceDao;
    private final OfferDao offerDao;
    private final OfferExecutionDao offerExecutionDao;
    private final OfferStepDao offerStepDao;
    private final UserStepDao userStepDao;
    private final PartnerDao partnerDao;
    private final ProfileDao profileDao;
    private final HistoryDao historyDao;
    private final QuestionDao questionDao;
    private final UserLevelDao userLevelDao;
    private final PushNotificationDao pushNotificationDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Gives the base session the database that every registered DAO shares.
        super(db);

        // The map must hold a config for each of the twelve DAO classes; a missing entry returns
        // null, and the clone call then throws NullPointerException. Cloning gives this session
        // its own copy, so initIdentityScope works on that copy and not on the config held in the
        // shared map.
        authServiceDaoConfig = daoConfigMap.get(AuthServiceDao.class).clone();
        authServiceDaoConfig.initIdentityScope(type);

        balanceDaoConfig = daoConfigMap.get(BalanceDao.class).clone();
        balanceDaoConfig.initIdentityScope(type);

        offerDaoConfig = daoConfigMap.get(OfferDao.class).clone();
        offerDaoConfig.initIdentityScope(type);

        offerExecutionDaoConfig = daoConfigMap.get(OfferExecutionDao.class).clone();
        offerExecutionDaoConfig.initIdentityScope(type);

        offerStepDaoConfig = daoConfigMap.get(OfferStepDao.class).clone();
        offerStepDaoConfig.initIdentityScope(type);

        userStepDaoConfig = daoConfigMap.get(UserStepDao.class).clone();
        userStepDaoConfig.initIdentityScope(type);

        partnerDaoConfig = daoConfigMap.get(PartnerDao.class).clone();
        partnerDaoConfig.initIdentityScope(type);

        profileDaoConfig = daoConfigMap.get(ProfileDao.class).clone();
        profileDaoConfig.initIdentityScope(type);

        historyDaoConfig = daoConfigMap.get(HistoryDao.class).clone();
        historyDaoConfig.initIdentityScope(type);

        questionDaoConfig = daoConfigMap.get(QuestionDao.class).clone();
        questionDaoConfig.initIdentityScope(type);

        userLevelDaoConfig = daoConfigMap.get(UserLevelDao.class).clone();
        userLevelDaoConfig.initIdentityScope(type);

        pushNotificationDaoConfig = daoConfigMap.get(PushNotificationDao.class).clone();
        pushNotificationDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its identity scope set, because a greenDAO
        // DAO takes its scope from the config it receives. Passing this gives each DAO a link back
        // to the session.
        authServiceDao = new AuthServiceDao(authServiceDaoConfig, this);
        balanceDao = new BalanceDao(balanceDaoConfig, this);
        offerDao = new OfferDao(offerDaoConfig, this);
        offerExecutionDao = new OfferExecutionDao(offerExecutionDaoConfig, this);
        offerStepDao = new OfferStepDao(offerStepDaoConfig, this);
        userStepDao = new UserStepDao(userStepDaoConfig, this);
        partnerDao = new PartnerDao(partnerDaoConfig, this);
        profileDao = new ProfileDao(profileDaoConfig, this);
        historyDao = new HistoryDao(historyDaoConfig, this);
        questionDao = new QuestionDao(questionDaoConfig, this);
        userLevelDao = new UserLevelDao(userLevelDaoConfig, this);
        pushNotificationDao = new PushNotificationDao(pushNotificationDaoConfig, this);

        // registerDao maps each entity class to its DAO in the base session, so generic session
        // calls such as insert or load on an entity find the matching DAO.
        registerDao(AuthService.class, authServiceDao);
        registerDao(Balance.class, balanceDao);
        registerDao(Offer.class, offerDao);
        registerDao(OfferExecution.class, offerExecutionDao);
        registerDao(OfferStep.class, offerStepDao);
        registerDao(UserStep.class, userStepDao);
        registerDao(Partner.class, partnerDao);
        registerDao(Profile.class, profileDao);
        registerDao(History.class, historyDao);
        registerDao(Question.class, questionDao);
        registerDao(UserLevel.class, userLevelDao);
        registerDao(PushNotification.class, pushNotificationDao);
    }
    
    /**
     * Empties each DAO's identity scope, so later loads read from the database instead of
     * returning cached objects. It changes no stored rows.
     */
    public void clear() {
        authServiceDaoConfig.clearIdentityScope();
        balanceDaoConfig.clearIdentityScope();
        offerDaoConfig.clearIdentityScope();
        offerExecutionDaoConfig.clearIdentityScope();
        offerStepDaoConfig.clearIdentityScope();
        userStepDaoConfig.clearIdentityScope();
        partnerDaoConfig.clearIdentityScope();
        profileDaoConfig.clearIdentityScope();
        historyDaoConfig.clearIdentityScope();
        questionDaoConfig.clearIdentityScope();
        userLevelDaoConfig.clearIdentityScope();
        pushNotificationDaoConfig.clearIdentityScope();
    }

    public AuthServiceDao getAuthServiceDao() {
        return authServiceDao;
    }

    public BalanceDao getBalanceDao() {
        return balanceDao;
    }

    public OfferDao getOfferDao() {
        return offerDao;
    }

    public OfferExecutionDao getOfferExecutionDao() {
        return offerExecutionDao;
    }

    public OfferStepDao getOfferStepDao() {
        return offerStepDao;
    }

    public UserStepDao getUserStepDao() {
        return userStepDao;
    }

    public PartnerDao getPartnerDao() {
        return partnerDao;
    }

    public ProfileDao getProfileDao() {
        return profileDao;
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }

    public QuestionDao getQuestionDao() {
        return questionDao;
    }

    public UserLevelDao getUserLevelDao() {
        return userLevelDao;
    }

    public PushNotificationDao getPushNotificationDao() {
        return pushNotificationDao;
    }
}
