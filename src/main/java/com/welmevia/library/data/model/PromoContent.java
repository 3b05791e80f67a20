/*
 * Holds an invite code, a text, a twitter string and a link in public mutable fields that the
 * constructor sets.
 */
package com.welmevia.library.data.model;

public class PromoContent {
    public String inviteCode;
    public String text;
    public String twitter;
    public String link;

    public PromoContent(String inviteCode, String text, String twitter, String link) {
        this.inviteCode = inviteCode;
        this.text = text;
        this.twitter = twitter;
        this.link = link;
    }
}
