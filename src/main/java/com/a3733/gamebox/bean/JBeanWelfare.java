/*
 * Nests three levels: Data holds the gold and the sections, each BeanList holds a title and its
 * tasks, and each BeanTask holds an id, a title, a gold amount and a claimed flag. Data's gold is
 * a string, unlike the int gold of BeanTask, which lets it be empty. Every field is read through
 * getters only.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the welfare list: the signed-in user's gold (empty when signed out) and one page of
 * welfare sections, each with its tasks.
 */
public class JBeanWelfare extends JBeanBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String gold;
        private List<BeanList> list;

        public String getGold() {
            return gold;
        }

        public List<BeanList> getList() {
            return list;
        }
    }

    /**
     * A welfare section.
     */
    public static class BeanList implements Serializable {
        private String title;
        private List<BeanTask> list;

        public String getTitle() {
            return title;
        }

        public List<BeanTask> getList() {
            return list;
        }
    }

    /**
     * A task whose gold the user can claim once.
     */
    public static class BeanTask implements Serializable {
        private String id;
        private String title;
        private int gold;
        /**
         * There is no setter, so a task's claimed state changes only when a new reply replaces it.
         */
        private boolean claimed;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getGold() {
            return gold;
        }

        public boolean isClaimed() {
            return claimed;
        }
    }
}
