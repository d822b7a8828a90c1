/*
 * Holds only a nested ContentBean with one markName string; the outer class has no fields and
 * extends nothing.
 */
package com.norvotia.c.client.market.bean;

public class QuestionBean {

    public static class ContentBean {

        private String markName;

        public String getMarkName() {
            return markName;
        }
    }
}
