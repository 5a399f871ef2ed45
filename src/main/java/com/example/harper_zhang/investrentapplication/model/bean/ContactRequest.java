/*
 * Four strings set once by the constructor. There are no getters or setters, so the values cannot
 * be changed or read through the class.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** Request of contactus/apply. */
public class ContactRequest {
    private String email;
    private String message;
    private String name;
    private String subject;

    public ContactRequest(String email, String message, String name, String subject) {
        this.email = email;
        this.message = message;
        this.name = name;
        this.subject = subject;
    }
}
