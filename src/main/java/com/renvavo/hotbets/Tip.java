/*
 * Holds one betting tip as nine string fields, each with a getter and a setter, plus a static
 * comparator that sorts tips by their time text in descending order. No field is validated or
 * parsed, so times, odds and dates stay exactly as the text they were given.
 */
package com.renvavo.hotbets;

import java.util.Comparator;

public class Tip {

    private String teams;
    private String time;
    private String tip;
    private String results;
    private String wonlost;
    private String date;
    private String odds;
    private String countryLeague;
    private String imageUrl;



    /**
     * Compares the uppercased time strings character by character, not as clock values, and swaps
     * the arguments to get descending order; for example "21:00" sorts before "18:30". A tip whose
     * time is null throws NullPointerException here.
     */
    public static Comparator<Tip> TimeComparator = new Comparator<Tip>() {

        public int compare(Tip tip1, Tip tip2) {
            String tipTime1 = tip1.getTime().toUpperCase();
            String tipTime2 = tip2.getTime().toUpperCase();

            //descending order
            return tipTime2.compareTo(tipTime1);
        }
    };



    /**
     * Leaves every field null until the setters fill them in.
     */
    public Tip() {
    }

    /**
     * Every argument is a String, so the compiler cannot catch two values passed in the wrong
     * order, such as time and tip, which sit next to each other.
     */
    public Tip(String teams, String time, String tip, String results, String wonlost, String date, String odds, String countryLeague, String imageUrl) {
        this.teams = teams;
        this.time = time;
        this.tip = tip;
        this.results = results;
        this.wonlost = wonlost;
        this.date = date;
        this.odds = odds;
        this.countryLeague = countryLeague;
        this.imageUrl = imageUrl;
    }

    public String getTeams() {
        return teams;
    }

    public void setTeams(String teams) {
        this.teams = teams;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public String getWonlost() {
        return wonlost;
    }

    public void setWonlost(String wonlost) {
        this.wonlost = wonlost;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getCountryLeague() {
        return countryLeague;
    }

    public void setCountryLeague(String countryLeague) {
        this.countryLeague = countryLeague;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
