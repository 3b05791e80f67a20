/*
 * Response listing bundle offers, with helpers to pick one. getOffers never returns null, and
 * getDefault prefers an offer flagged click and otherwise falls back to the first offer.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;

public class Bundles {
    @SerializedName("offers")
    private List<BundleOfferDto> offers;

    public List<BundleOfferDto> getOffers() {
        // When offers is null, a new empty list is returned on each call and not stored, so
        // changes made to it are lost.
        return ObjectUtils.defaultIfNull(offers, new ArrayList<>());
    }

    public static BundleOfferDto getDefault(List<BundleOfferDto> offers) {
        // find returns the first match or null. [A(click=false), B(true), C(true)] gives B,
        // [A(false), B(false)] falls back to A, and an empty or null list gives null.
        BundleOfferDto clickOffer = (BundleOfferDto) CollectionUtils.find(offers, object -> ((BundleOfferDto) object).isClick());
        return ObjectUtils.defaultIfNull(clickOffer, first(offers));
    }

    /**
     * Returns null for a null or empty collection instead of throwing.
     */
    private static <T> T first(Collection<T> collection) {
        return CollectionUtils.isNotEmpty(collection) ? collection.iterator().next() : null;
    }

    public static class BundleOfferDto {
        @SerializedName("id")
        private long id;
        @SerializedName("bundle_id")
        private String bundleId;
        @SerializedName("click")
        private boolean click;

        public long getId() {
            return id;
        }

        public String getBundleId() {
            return bundleId;
        }

        public boolean isClick() {
            return click;
        }
    }
}
