package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionsWrapper {
    @SerializedName("questions")
    private List<QuestionDto> questions;

    /**
     * Null when the response has no questions key.
     */
    public List<QuestionDto> getQuestions() {
        return questions;
    }

    /**
     * One FAQ entry. about marks the entries the app opens directly: "referrals", "rules" or
     * "new_offers".
     */
    public static class QuestionDto {
        @SerializedName("id")
        private long id;
        @SerializedName("text")
        private String text;
        @SerializedName("answer")
        private String answer;
        @SerializedName("about")
        private String about;

        public long getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAbout() {
            return about;
        }
    }
}
