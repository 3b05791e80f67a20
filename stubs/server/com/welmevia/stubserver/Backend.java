/*
 * Stand-in for the app's own server: the state and rules behind StubServer's paths. Accounts and
 * their tokens, profile, balance ledger, withdrawals, referrals, promo codes, phone confirmation
 * codes, offer executions, prepared reviews, devices and competitors live here while the server
 * runs; offers, levels, FAQ, partners, competitors, settings and promo codes come from seed.json.
 * Each method answers one call in the JSON shape the app's response class reads.
 */
package com.welmevia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Accounts live in users by id and are reached through sessions, keyed by the random token that
 * login makes; every money figure is derived from a user's history of Entry lines rather than
 * stored as a total. Offer progress lives in Execution steps: checkResult or event moves a step
 * from in_progress to completed, and refresh moves an overdue one to failed, so most reading
 * methods call refresh before they build their answer. complete pays a step and then follows
 * referrerId links to credit referrers. A failed call leaves as an ApiError that carries the HTTP
 * status and JSON body to send.
 */
class Backend {

    /**
     * Offers per page in offers(); both history lists use HISTORY_PAGE_SIZE instead. With 12
     * offers the pages hold 5, 5 and 2, and meta reports 3 pages.
     */
    private static final int OFFERS_PAGE_SIZE = 5;
    private static final int HISTORY_PAGE_SIZE = 10;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** Answer of a failed call: an HTTP status and {"error":…} or {"errors":{field:[…]}}. */
    static class ApiError extends RuntimeException {
        /**
         * This class uses 401 for a wrong login, 404 for an unknown offer, user or device, and 422
         * for every validation or rule failure.
         */
        final int status;
        final JsonObject body;

        /**
         * The exception message is the JSON body's text, so a logged stack trace shows what the
         * client got.
         */
        ApiError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    /**
     * Binds one login token to its user; every sign-in adds a session, several can point at the
     * same user, and none is removed in this class.
     */
    static class Session {
        final String token;
        final User user;

        Session(String token, User user) {
            this.token = token;
            this.user = user;
        }
    }

    static class User {
        long id;
        String email;
        String password;
        String name;
        String phone;
        boolean phoneConfirmed;
        boolean notify = true;
        boolean notifySound = true;
        boolean canChangePromo = true;
        String inviteCode;
        String installSource;
        /**
         * Set only by updatePromo, from the user whose invite code was entered; complete follows
         * it to pay referral bonuses, and referralsDetails counts one and two hops along it.
         */
        Long referrerId;
        Date createdAt = new Date();
        /**
         * The code last made by requestConfirmation; confirmPhone needs it non-null, and both
         * confirmPhone and a phone change in writeProfile clear it.
         */
        String phoneCode;
        final List<AuthService> authServices = new ArrayList<>();
        final Set<String> devices = new HashSet<>();
        final List<JsonObject> pushes = new ArrayList<>();
        final List<JsonObject> events = new ArrayList<>();
        final List<String> competitors = new ArrayList<>();
        /**
         * Offer ids whose tracked download link this user opened; bundles reports membership as
         * click.
         */
        final Set<Long> clicks = new HashSet<>();
        /**
         * Keyed by offer id, so a user has at most one execution per offer; insertion order is the
         * order executions() lists them.
         */
        final Map<Long, Execution> executions = new LinkedHashMap<>();
        final Map<Long, String> reviews = new HashMap<>();
        /**
         * Oldest entry first; balance, history and both referral answers are computed from this
         * list on every call.
         */
        final List<Entry> history = new ArrayList<>();
    }

    /**
     * One linked provider account; quickAuth finds owners by exact provider and token match and
     * keeps at most one link per provider.
     */
    static class AuthService {
        long id;
        String provider;
        String token;
    }

    /** One line of a user's balance ledger. */
    static class Entry {
        long id;
        /**
         * Signed: rewards and bonuses are positive and a withdrawal request is negative, so the
         * plain sum of all amounts is the active balance.
         */
        double amount;
        Date createdAt = new Date();
        String operationType;
        String offerTitle;
        String offerIcon;
        String reference;
        String withdrawalType;
        /**
         * Set on referral_installation entries only: the user whose completed step paid this
         * bonus, looked up again by referralsHistory.
         */
        Long initiatorId;
        /**
         * 1 or 2 for a referral bonus, the number of invite hops to the initiator, and 0 for every
         * other entry; referralsDetails indexes its profits by this value minus one.
         */
        int referralLevel;
    }

    static class Execution {
        long offerId;
        /**
         * checkResult refuses the same offer on the same device for any other user by comparing
         * this value.
         */
        String deviceId;
        final List<Step> steps = new ArrayList<>();
    }

    static class Step {
        long id;
        long offerStepId;
        /**
         * offerStepId is the 1-based position in the offer's offer_steps; from and to bound the
         * window in which the step's event counts; status is in_progress, completed or failed.
         */
        String eventType;
        Date from;
        Date to;
        double reward;
        String status;
    }

    /**
     * Answers take deepCopy of seed parts, so changes to an answer do not reach the seed.
     */
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /**
     * Keyed by the seed id as text and filled in the seed's order field, so iteration gives offers
     * in display order.
     */
    private final Map<String, JsonObject> offers = new LinkedHashMap<>();
    /**
     * Holds "offerId:text" keys of review texts already handed out, across all users.
     */
    private final Set<String> takenReviews = new HashSet<>();
    /**
     * Digits of a phone number to the last code made for it; entries are overwritten on each
     * request and never removed, and smsCode reads them back.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    private long nextUserId = 1;
    /**
     * One counter for steps, auth services and ledger entries, so ids are unique across all three
     * kinds; user ids count separately in nextUserId.
     */
    private long nextId = 1;

    Backend(JsonObject seed) {
        this.seed = seed;
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement offer : seed.getAsJsonArray("offers")) {
            sorted.add(offer.getAsJsonObject());
        }
        // List.sort is stable, so offers sharing an order value keep their seed order.
        sorted.sort((a, b) -> Integer.compare(a.get("order").getAsInt(), b.get("order").getAsInt()));
        for (JsonObject offer : sorted) {
            offers.put(offer.get("id").getAsString(), offer);
        }
        // Seed accounts get ids 1, 2, … in seed order, a confirmed phone exactly when one is
        // given, and no chance to enter a promo code.
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject account = element.getAsJsonObject();
            User user = newUser(null);
            user.email = text(account, "email");
            user.password = text(account, "password");
            user.name = text(account, "name");
            user.phone = text(account, "phone");
            user.phoneConfirmed = user.phone != null;
            user.canChangePromo = false;
            // The seed balance becomes the first ledger line, so balance() starts from that
            // figure; a zero balance still adds a zero line.
            Entry entry = entry(user, account.get("balance").getAsDouble(), "admin_reward");
            entry.reference = "Начисление от администрации";
        }
    }

    // ---- accounts ----

    Session session(String token) {
        // A missing or unknown token both give null, which callers treat as not signed in.
        return token == null ? null : sessions.get(token);
    }

    JsonObject signUp(String installSource) {
        // Each call makes a fresh account with no e-mail or password and signs it in.
        return login(newUser(installSource));
    }

    JsonObject signIn(String email, String password) {
        if (blank(email)) throw fieldError("email", "Укажите e-mail");
        if (blank(password)) throw fieldError("password", "Укажите пароль");
        User user = userByEmail(email);
        // The address is matched ignoring case and surrounding spaces, the password exactly; a
        // wrong address and a wrong password give the same 401.
        if (user == null || !password.equals(user.password)) {
            throw new ApiError(401, errorBody("Неверный e-mail или пароль"));
        }
        return login(user);
    }

    JsonObject resetPassword(String email) {
        // A known address gets the reset letter; nothing changes until the user follows it
        User user = blank(email) ? null : userByEmail(email);
        JsonObject result = new JsonObject();
        // So the answer tells whether the address is registered.
        result.addProperty("success", user != null);
        return result;
    }

    /** Links the provider's account to the signed-in user, or signs in (up) through it. */
    JsonObject quickAuth(Session session, String provider, String token) {
        if (blank(token)) throw fieldError("token", "Нет токена сервиса " + provider);
        User owner = null;
        for (User user : users.values()) {
            for (AuthService service : user.authServices) {
                // If several users held the same pair, the last in id order would win.
                if (service.provider.equals(provider) && service.token.equals(token)) owner = user;
            }
        }
        if (session != null) {
            // A signed-in caller may not take over a provider account already linked to someone
            // else.
            if (owner != null && owner != session.user) {
                throw new ApiError(422, errorBody("Этот аккаунт уже привязан к другому пользователю"));
            }
            if (owner == null) {
                // Replaces any earlier link of the same provider, so a new token for it does not
                // add a second entry.
                session.user.authServices.removeIf(service -> service.provider.equals(provider));
                link(session.user, provider, token);
            }
            // The caller's existing token is echoed back, so linking makes no new session.
            JsonObject answer = loginWrapper(session.user);
            answer.addProperty("auth_token", session.token);
            return answer;
        }
        if (owner == null) {
            // An unknown provider account signs up a new user linked to it; a known one signs in
            // its owner.
            owner = newUser(null);
            link(owner, provider, token);
        }
        return login(owner);
    }

    JsonObject profile(User user) {
        JsonObject answer = new JsonObject();
        answer.add("user", userJson(user));
        return answer;
    }

    JsonObject writeProfile(User user, JsonObject fields) {
        String email = text(fields, "email");
        // The app sends an empty field as "": that leaves the address as it is
        if (!blank(email) && !email.equalsIgnoreCase(String.valueOf(user.email))) {
            if (!EMAIL.matcher(email).matches()) throw fieldError("email", "Неверный формат e-mail");
            // The caller's own address was ruled out just above by the case-insensitive
            // comparison, so any match here is another account.
            if (userByEmail(email) != null) throw fieldError("email", "Этот e-mail уже занят");
            user.email = email;
        }
        // Only a present key changes the name; an explicit JSON null clears it and "" stores an
        // empty name.
        if (fields.has("name")) user.name = text(fields, "name");
        String phone = text(fields, "phone");
        // An empty phone field still shows and sends its mask's "+7 (": no number given
        if (digits(phone).length() > 1 && !digits(phone).equals(digits(user.phone))) {
            if (digits(phone).length() != 11) throw fieldError("phone", "Неверный номер телефона");
            user.phone = phone;
            user.phoneConfirmed = false;
            user.phoneCode = null;
        }
        // Either spelling of the key is accepted; the first key wins when both are present.
        Boolean notify = flag(fields, "notify", "with_notification");
        if (notify != null) user.notify = notify;
        Boolean sound = flag(fields, "notify_sound", "with_sound_notification");
        if (sound != null) user.notifySound = sound;
        return profile(user);
    }

    JsonObject updatePromo(User user, String code) {
        if (blank(code)) throw fieldError("promo_code", "Введите промокод");
        // A promo can be entered once per account, and never by seed accounts.
        if (!user.canChangePromo) throw new ApiError(422, errorBody("Промокод уже активирован"));
        String reference = null;
        // -1 marks "no seed code matched yet"; seed codes match ignoring case after trimming, and
        // if several match the last one wins.
        double bonus = -1;
        for (JsonElement element : seed.getAsJsonArray("promo_codes")) {
            JsonObject promo = element.getAsJsonObject();
            if (promo.get("code").getAsString().equalsIgnoreCase(code.trim())) {
                bonus = promo.get("amount").getAsDouble();
                reference = "Промокод " + promo.get("code").getAsString();
            }
        }
        if (bonus < 0) {
            User referrer = null;
            for (User other : users.values()) {
                // Falls back to another user's invite code, matched exactly after trimming; the
                // user's own code is skipped.
                if (other != user && code.trim().equals(other.inviteCode)) referrer = other;
            }
            if (referrer == null) throw new ApiError(422, errorBody("Неизвестный промокод"));
            user.referrerId = referrer.id;
            bonus = seed.getAsJsonObject("settings").get("partner_sign_up_bonus").getAsDouble();
            reference = "Промокод друга " + code;
        }
        user.canChangePromo = false;
        entry(user, bonus, "partner_sign_up").reference = reference;
        // money formats 50 as "50 ₽" and 12.5 as "12.50 ₽".
        return data("Промокод активирован: +" + money(bonus));
    }

    // ---- phone confirmation ----

    JsonObject requestConfirmation(User user) {
        if (digits(user.phone).length() != 11) throw fieldError("phone", "Укажите номер телефона в профиле");
        if (user.phoneConfirmed) throw new ApiError(422, errorBody("Телефон уже подтверждён"));
        // A four-digit code padded with zeros, so 42 becomes "0042"; a new request replaces the
        // earlier code for both the user and the number.
        user.phoneCode = String.format(Locale.US, "%04d", random.nextInt(10000));
        smsCodes.put(digits(user.phone), user.phoneCode);
        return data("Код подтверждения отправлен на номер " + user.phone);
    }

    JsonObject confirmPhone(User user, String code) {
        if (user.phoneCode == null) throw new ApiError(422, errorBody("Сначала запросите код подтверждения"));
        // The code is trimmed before an exact comparison; a wrong code leaves the pending one in
        // place, so the user can retry.
        if (!user.phoneCode.equals(code == null ? null : code.trim())) throw fieldError("phone_code", "Неверный код подтверждения");
        user.phoneConfirmed = true;
        user.phoneCode = null;
        return data("Телефон подтверждён");
    }

    String smsCode(String phone) {
        // Looked up by digits only, so any formatting of the same number finds the code; the last
        // code stays readable even after confirmation.
        return smsCodes.get(digits(phone));
    }

    // ---- money ----

    JsonObject balance(User user) {
        // refresh first, so steps that ran out are marked failed before the figures are shown.
        refresh(user);
        double active = 0, pending = 0, referrals = 0, tasks = 0, withdrawn = 0;
        for (Entry entry : user.history) {
            active += entry.amount;
            switch (entry.operationType) {
                // Withdrawal requests are stored negative, so their amounts are negated here to
                // show pending money as positive. Example: +100 installation, +20
                // referral_installation and -50 in_progress give active 70, pending 50, referrals
                // 20 and tasks 100; admin_reward and partner_sign_up count only toward active.
                case "in_progress": pending -= entry.amount; break;
                case "withdrawal": withdrawn -= entry.amount; break;
                case "referral_installation": referrals += entry.amount; break;
                case "installation":
                case "retention": tasks += entry.amount; break;
                default: break;
            }
        }
        JsonObject balance = new JsonObject();
        // round cuts float noise to cents, so 0.1 + 0.2 shows as 0.3.
        balance.addProperty("active_balance", round(active));
        // No reward is held back: every step is paid out when it completes
        balance.addProperty("held_balance", 0.0);
        balance.addProperty("pending_withdrawal", round(pending));
        balance.addProperty("referrals_profit", round(referrals));
        balance.addProperty("tasks_profit", round(tasks));
        balance.addProperty("withdrawal_sum", round(withdrawn));
        JsonObject answer = new JsonObject();
        answer.add("balance", balance);
        return answer;
    }

    JsonObject history(User user, int page) {
        refresh(user);
        List<Entry> newestFirst = newestFirst(user.history, null);
        JsonArray items = new JsonArray();
        // Pages count from 1; a page past the end gives an empty list, while 0 or below makes
        // subList throw.
        for (Entry entry : page(newestFirst, page, HISTORY_PAGE_SIZE)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", entry.id);
            item.addProperty("amount", entry.amount);
            item.addProperty("created_at", date(entry.createdAt));
            item.addProperty("held", false);
            item.addProperty("operation_type", entry.operationType);
            item.addProperty("user_id", user.id);
            item.addProperty("offer_title", entry.offerTitle);
            item.addProperty("offer_icon", entry.offerIcon);
            item.addProperty("reference", entry.reference);
            item.addProperty("withdrawal_type", entry.withdrawalType);
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("meta", meta(page, newestFirst.size(), HISTORY_PAGE_SIZE));
        answer.add("history", items);
        return answer;
    }

    JsonObject withdrawal(User user, JsonObject request) {
        String type = text(request, "request_type");
        JsonElement amountElement = request.get("amount");
        double amount = amountElement == null ? 0 : amountElement.getAsDouble();
        // Checks run in this order: method, amount, then the method's own fields, then available
        // money, so the first failing rule is the one reported.
        if (type == null || !type.matches("phone|qiwi|yad|wm")) throw fieldError("request_type", "Неизвестный способ вывода");
        if (amount <= 0) throw fieldError("amount", "Укажите сумму больше нуля");
        if (type.equals("phone") || type.equals("qiwi")) {
            if (digits(text(request, "phone")).length() != 11) throw fieldError("phone", "Неверный номер телефона");
            // Phone and QIWI need a confirmed profile phone, though the number in the request may
            // differ from it.
            if (!user.phoneConfirmed) throw new ApiError(422, errorBody("Подтвердите номер телефона"));
            // A missing operator becomes the text "null", which matches none of the names and gets
            // the field error.
            if (type.equals("phone") && !String.valueOf(text(request, "mobile_operator")).matches("beeline|mts|megafon|tele2|other")) {
                throw fieldError("mobile_operator", "Выберите оператора");
            }
        } else if (blank(text(request, "account"))) {
            throw fieldError("account", "Укажите номер кошелька");
        }
        // Reuses balance(), so the same refresh, sum and rounding decide what may be withdrawn.
        double active = ((JsonObject) balance(user).get("balance")).get("active_balance").getAsDouble();
        // The small tolerance lets a user withdraw exactly the whole shown balance despite float
        // error.
        if (amount > active + 1e-9) {
            throw new ApiError(422, errorBody("Недостаточно средств: доступно " + money(active)));
        }
        // Stored at once as a negative in_progress entry, so the money leaves the active balance
        // and shows as pending withdrawal.
        Entry entry = entry(user, -amount, "in_progress");
        entry.withdrawalType = type;
        entry.reference = type.equals("phone") || type.equals("qiwi") ? text(request, "phone") : text(request, "account");
        return data("Заявка на вывод " + money(amount) + " принята");
    }

    // ---- referrals ----

    JsonObject referralsDetails(User user) {
        refresh(user);
        long[] counts = new long[2];
        double[] profits = new double[2];
        double total = 0, today = 0;
        int todayCount = 0;
        Date midnight = midnight();
        for (User other : users.values()) {
            if (other.referrerId == null) continue;
            // Level 1 is users invited directly; only they count toward today's sign-ups, which
            // use local midnight.
            if (other.referrerId == user.id) {
                counts[0]++;
                if (!other.createdAt.before(midnight)) todayCount++;
            } else if (users.get(other.referrerId).referrerId != null && users.get(other.referrerId).referrerId == user.id) {
                counts[1]++;
            }
        }
        for (Entry entry : user.history) {
            if (entry.referralLevel == 0) continue;
            // Only bonus entries carry a level, 1 or 2, which picks the array slot.
            profits[entry.referralLevel - 1] += entry.amount;
            total += entry.amount;
            if (!entry.createdAt.before(midnight)) today += entry.amount;
        }
        JsonArray levels = new JsonArray();
        // The answer always lists both levels, even when a count is zero.
        for (int i = 0; i < 2; i++) {
            JsonObject level = new JsonObject();
            level.addProperty("count", counts[i]);
            level.addProperty("profit", round(profits[i]));
            levels.add(level);
        }
        JsonObject details = new JsonObject();
        details.addProperty("user_id", user.id);
        details.addProperty("referrals_profit", round(total));
        details.add("levels", levels);
        details.addProperty("today_referrals_profit", round(today));
        details.addProperty("today_referrals_count", todayCount);
        JsonObject answer = new JsonObject();
        answer.add("referrals_details", details);
        return answer;
    }

    JsonObject referralsHistory(User user, int page) {
        refresh(user);
        // Only referral bonus entries, newest first; each has initiatorId set by complete, so the
        // initiator lookup finds a user.
        List<Entry> referral = newestFirst(user.history, "referral_installation");
        JsonArray items = new JsonArray();
        for (Entry entry : page(referral, page, HISTORY_PAGE_SIZE)) {
            User initiator = users.get(entry.initiatorId);
            JsonObject who = new JsonObject();
            who.addProperty("id", initiator.id);
            who.addProperty("email", initiator.email);
            JsonObject item = new JsonObject();
            item.addProperty("amount", entry.amount);
            item.add("initiator", who);
            item.addProperty("offer_title", entry.offerTitle);
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("meta", meta(page, referral.size(), HISTORY_PAGE_SIZE));
        answer.add("referrals_history", items);
        return answer;
    }

    // ---- offers ----

    JsonObject offers(User user, int page, String url) {
        refresh(user);
        List<JsonObject> all = new ArrayList<>(offers.values());
        JsonArray items = new JsonArray();
        // Each offer carries this user's installed flag and download link, built by offerJson.
        for (JsonObject offer : page(all, page, OFFERS_PAGE_SIZE)) {
            items.add(offerJson(offer, user, url));
        }
        JsonObject answer = new JsonObject();
        answer.add("meta", meta(page, all.size(), OFFERS_PAGE_SIZE));
        answer.add("offers", items);
        return answer;
    }

    JsonObject bundles(User user) {
        JsonArray items = new JsonArray();
        for (JsonObject offer : offers.values()) {
            // Only offers with a store bundle id are listed; click turns true once click() has
            // recorded the user's visit.
            if (blank(text(offer, "bundle_id"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", offer.get("id").getAsLong());
            item.addProperty("bundle_id", text(offer, "bundle_id"));
            item.addProperty("click", user.clicks.contains(offer.get("id").getAsLong()));
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("offers", items);
        return answer;
    }

    JsonObject executions(User user, String url) {
        refresh(user);
        JsonArray items = new JsonArray();
        for (Execution execution : user.executions.values()) {
            JsonArray steps = new JsonArray();
            Step current = null;
            for (Step step : execution.steps) {
                // The current step is the first one not completed, in progress or failed; when all
                // are completed, the last step is reported instead.
                if (current == null && !"completed".equals(step.status)) current = step;
                JsonObject item = new JsonObject();
                item.addProperty("id", step.id);
                item.addProperty("event_type", step.eventType);
                item.addProperty("period_execute_from", date(step.from));
                item.addProperty("period_execute_to", date(step.to));
                item.addProperty("reward", step.reward);
                item.addProperty("offer_step_id", step.offerStepId);
                item.addProperty("status", step.status);
                steps.add(item);
            }
            if (current == null) current = execution.steps.get(execution.steps.size() - 1);
            JsonObject item = new JsonObject();
            item.add("offer", offerJson(offers.get(String.valueOf(execution.offerId)), user, url));
            item.addProperty("current_step_id", current.id);
            item.addProperty("status", status(execution));
            item.add("user_steps", steps);
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("offer_executions", items);
        return answer;
    }

    /** The offer's app was installed: its execution starts and the install step is rewarded. */
    JsonObject checkResult(User user, long offerId, String deviceId) {
        JsonObject offer = offer(offerId);
        if (blank(deviceId)) throw fieldError("device_id", "Нет идентификатора устройства");
        // A repeat report for the same user and offer succeeds without changing anything.
        if (user.executions.containsKey(offerId)) {
            return data("Установка уже засчитана");
        }
        // The same device cannot earn the same offer for a second account.
        for (User other : users.values()) {
            Execution done = other.executions.get(offerId);
            if (done != null && deviceId.equals(done.deviceId)) {
                throw new ApiError(422, errorBody("Задание уже выполнено на этом устройстве"));
            }
        }
        Execution execution = new Execution();
        execution.offerId = offerId;
        execution.deviceId = deviceId;
        Date start = new Date();
        JsonArray offerSteps = offer.getAsJsonArray("offer_steps");
        for (int i = 0; i < offerSteps.size(); i++) {
            JsonObject offerStep = offerSteps.get(i).getAsJsonObject();
            Step step = new Step();
            step.id = nextId++;
            step.offerStepId = i + 1;
            step.eventType = text(offerStep, "event_type");
            // Windows are seconds after now: min_time 86400 and max_time 172800 open a step one
            // day after install and close it two days after.
            step.from = new Date(start.getTime() + offerStep.get("min_time").getAsLong() * 1000);
            step.to = new Date(start.getTime() + offerStep.get("max_time").getAsLong() * 1000);
            step.reward = offerStep.get("reward").getAsDouble();
            step.status = "in_progress";
            execution.steps.add(step);
        }
        user.executions.put(offerId, execution);
        Step install = execution.steps.get(0);
        // Only a first step of type app_installed is paid now; later steps wait for their events
        // in event().
        if ("app_installed".equals(install.eventType)) {
            complete(user, offer, install, "installation");
        }
        return data("Установка засчитана: +" + money(install.reward));
    }

    JsonObject event(User user, JsonObject event) {
        String type = text(event, "type");
        if (type == null || !type.matches("app_opened|app_open_failed")) throw fieldError("type", "Неизвестное событие");
        JsonElement offerId = event.get("offer_id");
        if (offerId == null) throw fieldError("offer_id", "Не указано задание");
        JsonObject offer = offer(offerId.getAsLong());
        // The event is kept as a copy with the server's time added, whatever its outcome.
        JsonObject recorded = event.deepCopy();
        recorded.addProperty("created_at", date(new Date()));
        user.events.add(recorded);
        // refresh before matching, so a step whose window has closed fails instead of being paid.
        refresh(user);
        Execution execution = user.executions.get(offerId.getAsLong());
        if (type.equals("app_opened") && execution != null) {
            Date now = new Date();
            for (Step step : execution.steps) {
                if ("in_progress".equals(step.status) && "app_opened".equals(step.eventType)
                        && !now.before(step.from) && !now.after(step.to)) {
                    complete(user, offer, step, "retention");
                    return data("Запуск засчитан: +" + money(step.reward));
                }
            }
        }
        // app_open_failed and unmatched opens are only recorded.
        return data("Событие принято");
    }

    /** One prepared review text per user and offer; each text goes to one user only. */
    JsonObject takePreparedReview(User user, long offerId) {
        JsonObject offer = offer(offerId);
        // A user asking again gets the same text back.
        String text = user.reviews.get(offerId);
        if (text == null && offer.has("prepared_reviews")) {
            for (JsonElement review : offer.getAsJsonArray("prepared_reviews")) {
                // add is false for a key already taken, so each text goes out once and identical
                // texts in one offer count as one.
                if (takenReviews.add(offerId + ":" + review.getAsString())) {
                    text = review.getAsString();
                    user.reviews.put(offerId, text);
                    break;
                }
            }
        }
        // null when the offer has no texts or all are taken; the caller decides what that answer
        // becomes.
        if (text == null) return null;
        JsonObject answer = new JsonObject();
        answer.addProperty("text", text);
        return answer;
    }

    /** The tracked download link: records the click and sends the browser on to the store. */
    JsonObject click(long offerId, long userId, HttpExchange exchange) {
        // Reached by path ids with no session; an unknown offer or user gives 404.
        JsonObject offer = offer(offerId);
        User user = users.get(userId);
        if (user == null) throw new ApiError(404, errorBody("Не найдено"));
        user.clicks.add(offerId);
        exchange.getResponseHeaders().set("Location", text(offer, "download_link"));
        // The answer is the Location header set on the exchange, so no JSON body is returned.
        return null;
    }

    // ---- devices, push, competitors ----

    JsonObject registerDevice(User user, String deviceToken) {
        if (blank(deviceToken)) throw fieldError("device_token", "Нет токена устройства");
        // A set, so registering the same token again changes nothing and still succeeds.
        user.devices.add(deviceToken);
        return data("Устройство зарегистрировано");
    }

    JsonObject unregisterDevice(User user, String deviceToken) {
        if (blank(deviceToken)) throw fieldError("device_token", "Нет токена устройства");
        if (!user.devices.remove(deviceToken)) throw new ApiError(404, errorBody("Устройство не найдено"));
        return data("Устройство удалено");
    }

    JsonObject pushTest(User user, JsonObject push) {
        // A push needs at least one registered device and a non-blank message; the request is kept
        // as a copy.
        if (user.devices.isEmpty()) throw new ApiError(422, errorBody("Нет зарегистрированных устройств"));
        if (blank(text(push, "message"))) throw fieldError("message", "Введите текст уведомления");
        user.pushes.add(push.deepCopy());
        return data("Уведомление отправлено на устройств: " + user.devices.size());
    }

    JsonObject reportCompetitors(User user, JsonObject body) {
        JsonElement list = body.get("competitors");
        if (list == null || !list.isJsonArray()) throw fieldError("competitors", "Нет списка приложений");
        // Each report replaces the previous list of bundle ids.
        user.competitors.clear();
        for (JsonElement bundle : list.getAsJsonArray()) {
            user.competitors.add(bundle.getAsString());
        }
        return data("Принято");
    }

    // ---- seed-backed reference data ----

    JsonObject faq() {
        JsonArray questions = new JsonArray();
        long id = 1;
        for (JsonElement element : seed.getAsJsonArray("faq")) {
            JsonObject question = element.getAsJsonObject().deepCopy();
            // Ids are given on every call by position in the seed, starting at 1.
            question.addProperty("id", id++);
            questions.add(question);
        }
        JsonObject answer = new JsonObject();
        answer.add("questions", questions);
        return answer;
    }

    JsonObject settings() {
        return wrap("settings", seed.get("settings"));
    }

    JsonObject levels() {
        return wrap("levels", seed.get("levels"));
    }

    JsonObject partners() {
        return wrap("partners", seed.get("partners"));
    }

    JsonObject competitors() {
        return wrap("competitors", seed.get("competitors"));
    }

    JsonObject lastVersion() {
        // A copy, so callers cannot change the seed through it.
        return seed.getAsJsonObject("last_version").deepCopy();
    }

    // ---- helpers ----

    private User newUser(String installSource) {
        User user = new User();
        user.id = nextUserId++;
        user.installSource = installSource;
        do {
            // Six digits padded with zeros, redrawn until no existing user holds it.
            user.inviteCode = String.format(Locale.US, "%06d", random.nextInt(1000000));
        } while (inviteCodeTaken(user.inviteCode));
        users.put(user.id, user);
        return user;
    }

    private boolean inviteCodeTaken(String code) {
        for (User user : users.values()) {
            if (code.equals(user.inviteCode)) return true;
        }
        return false;
    }

    private void link(User user, String provider, String token) {
        AuthService service = new AuthService();
        service.id = nextId++;
        service.provider = provider;
        service.token = token;
        user.authServices.add(service);
    }

    private JsonObject login(User user) {
        // A random UUID without dashes, 32 hex characters; each login adds a session, and earlier
        // tokens of the user remain valid.
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(token, user));
        JsonObject answer = loginWrapper(user);
        answer.addProperty("auth_token", token);
        return answer;
    }

    private JsonObject loginWrapper(User user) {
        JsonObject answer = new JsonObject();
        answer.add("user", userJson(user));
        return answer;
    }

    private User userByEmail(String email) {
        for (User user : users.values()) {
            // Stored addresses match the trimmed query ignoring case, first in id order; the query
            // must not be null, so callers check blank first.
            if (user.email != null && user.email.equalsIgnoreCase(email.trim())) return user;
        }
        return null;
    }

    private JsonObject userJson(User user) {
        refresh(user);
        int completed = 0;
        for (Execution execution : user.executions.values()) {
            // An offer counts as done only when every one of its steps is completed.
            if ("completed".equals(status(execution))) completed++;
        }
        JsonArray services = new JsonArray();
        for (AuthService service : user.authServices) {
            JsonObject item = new JsonObject();
            item.addProperty("id", service.id);
            item.addProperty("user_id", user.id);
            item.addProperty("provider", service.provider);
            services.add(item);
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("email", user.email);
        json.addProperty("phone", user.phone);
        json.addProperty("name", user.name);
        json.addProperty("phone_confirmed", user.phoneConfirmed);
        json.addProperty("completed_offers", completed);
        json.addProperty("notify_sound", user.notifySound);
        json.addProperty("notify", user.notify);
        json.addProperty("invite_code", user.inviteCode);
        // The profile shows the same rounded active balance as balance().
        json.add("balance", ((JsonObject) balance(user).get("balance")).get("active_balance"));
        json.addProperty("can_change_promo", user.canChangePromo);
        // level(completed) may be null, and the user JSON then carries null for level.
        json.add("level", level(completed));
        json.add("auth_services", services);
        return json;
    }

    /** The seed level whose offer range holds the number of completed offers. */
    private JsonObject level(int completed) {
        JsonObject found = null;
        for (JsonElement element : seed.getAsJsonArray("levels")) {
            JsonObject level = element.getAsJsonObject();
            // Keeps the last seed level whose min_offers is reached, so levels need ascending
            // min_offers: with 0, 5 and 10 and 7 completed offers, the 5 level is chosen.
            if (level.get("min_offers").getAsInt() <= completed) found = level;
        }
        return found == null ? null : found.deepCopy();
    }

    private JsonObject offer(long id) {
        // Offers are keyed by the seed id as text, so 7 finds a seed id written as 7 or "7" but
        // not "07".
        JsonObject offer = offers.get(String.valueOf(id));
        if (offer == null) throw new ApiError(404, errorBody("Задание не найдено"));
        return offer;
    }

    private JsonObject offerJson(JsonObject offer, User user, String url) {
        JsonObject json = offer.deepCopy();
        // Review texts are removed, so they reach the app only through takePreparedReview.
        json.remove("prepared_reviews");
        long id = offer.get("id").getAsLong();
        // installed is true for any execution, failed ones too.
        json.addProperty("installed", user.executions.containsKey(id));
        // url is prefixed as given, so it needs its trailing slash: offer 7 for user 3 ends in
        // go/7/3, the path click() serves.
        json.addProperty("download_link", url + "go/" + id + "/" + user.id);
        return json;
    }

    /** Steps whose time window passed without their event fail, and the steps after them too. */
    private void refresh(User user) {
        Date now = new Date();
        for (Execution execution : user.executions.values()) {
            boolean failed = false;
            for (Step step : execution.steps) {
                // Once a step fails every later in_progress step fails too, even if its window is
                // still open; completed steps are left alone, and a step is overdue only after its
                // to time has passed.
                if ("in_progress".equals(step.status) && (failed || now.after(step.to))) {
                    step.status = "failed";
                    failed = true;
                }
            }
        }
    }

    private static String status(Execution execution) {
        boolean completed = true;
        for (Step step : execution.steps) {
            // Any failed step fails the execution; all completed, or no steps at all, gives
            // completed; anything else is in_progress.
            if ("failed".equals(step.status)) return "failed";
            completed &= "completed".equals(step.status);
        }
        return completed ? "completed" : "in_progress";
    }

    /** Rewards a step, and the user's referrers (two levels) by the seed's percents. */
    private void complete(User user, JsonObject offer, Step step, String operationType) {
        step.status = "completed";
        Entry entry = entry(user, step.reward, operationType);
        entry.offerTitle = text(offer, "title");
        entry.offerIcon = text(offer, "icon");
        entry.reference = text(offer, "title");
        JsonArray percents = seed.getAsJsonArray("referral_percents");
        User referral = user;
        // Level k pays the percent at position k-1 of referral_percents, for as long as both
        // percents and referrers last. With reward 40 and percents [10, 5], the direct referrer
        // gets 4.0 and that user's referrer 2.0, each rounded to cents.
        for (int level = 1; level <= percents.size() && referral.referrerId != null; level++) {
            User referrer = users.get(referral.referrerId);
            Entry bonus = entry(referrer, round(step.reward * percents.get(level - 1).getAsDouble() / 100), "referral_installation");
            // The initiator is the user who did the step at every level, not the intermediate
            // referrer.
            bonus.initiatorId = user.id;
            bonus.referralLevel = level;
            bonus.offerTitle = text(offer, "title");
            bonus.offerIcon = text(offer, "icon");
            bonus.reference = "Друг выполнил задание «" + text(offer, "title") + "»";
            referral = referrer;
        }
    }

    private Entry entry(User user, double amount, String operationType) {
        Entry entry = new Entry();
        entry.id = nextId++;
        entry.amount = amount;
        entry.operationType = operationType;
        // Appended last, which keeps history oldest first.
        user.history.add(entry);
        return entry;
    }

    private static List<Entry> newestFirst(List<Entry> history, String operationType) {
        List<Entry> list = new ArrayList<>();
        for (int i = history.size() - 1; i >= 0; i--) {
            // A null type keeps every entry.
            if (operationType == null || operationType.equals(history.get(i).operationType)) list.add(history.get(i));
        }
        return list;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        // from is clamped to the list size, so a page past the end gives an empty list.
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject meta(int page, int total, int size) {
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        // Ceiling division with a minimum of one page: 0 entries give 1 page, 11 entries at size
        // 10 give 2.
        meta.addProperty("total_pages", Math.max(1, (total + size - 1) / size));
        return meta;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.add(key, value.deepCopy());
        return answer;
    }

    /**
     * The success envelope used by action calls: success true and a message in data.
     */
    private static JsonObject data(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("data", message);
        return answer;
    }

    static JsonObject errorBody(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body;
    }

    /**
     * Always status 422, shaped {"errors":{field:[message]}} with one message.
     */
    private static ApiError fieldError(String field, String message) {
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject errors = new JsonObject();
        errors.add(field, messages);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new ApiError(422, body);
    }

    static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // A missing key and a JSON null both give null; numbers come back as their text.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static Boolean flag(JsonObject object, String key, String otherKey) {
        // The first key wins when present, otherwise the second; neither key gives null, meaning
        // leave unchanged.
        JsonElement element = object.has(key) ? object.get(key) : object.get(otherKey);
        return element == null || element.isJsonNull() ? null : element.getAsBoolean();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String digits(String s) {
        // "+7 (900) 123-45-67" gives "79001234567"; null gives "", so length checks work on
        // missing numbers.
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        // Two decimals with a ruble sign, dropping ".00": 100 gives "100 ₽", 12.5 gives "12.50 ₽".
        return String.format(Locale.US, "%.2f ₽", value).replace(".00 ", " ");
    }

    private static String date(Date date) {
        // ISO-8601 in UTC with milliseconds; a new formatter per call, so no formatter is shared
        // between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static Date midnight() {
        // Start of today in the JVM's default time zone, while date() writes UTC, so "today"
        // counts follow the local day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
