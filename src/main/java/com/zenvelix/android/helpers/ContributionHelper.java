/*
 * Turns Contribution JSON strings into Contribution objects with a caller-supplied Gson, one
 * string at a time, and collects them into a new ArrayList in iteration order; an empty input
 * gives an empty collection.
 */
package com.zenvelix.android.helpers;

import com.google.gson.Gson;
import com.zenvelix.android.models.Contribution;

import java.util.ArrayList;
import java.util.Collection;

public final class ContributionHelper {
    public static Collection<Contribution> parseContributions(Collection<String> contributionJsons, Gson gson) {
        Collection<Contribution> contributions = new ArrayList<>();
        for (String json : contributionJsons) {
            contributions.add(parseContribution(gson, json));
        }
        return contributions;
    }

    public static Contribution parseContribution(Gson gson, String json) {
        return gson.fromJson(json, Contribution.class);
    }
}
