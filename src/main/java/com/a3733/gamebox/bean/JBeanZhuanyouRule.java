/*
 * Models the transfer-rule reply for one game: data carries the balance, a description (text1),
 * the schemes and the target game as BeanGame. DataBean and ListBean are Serializable, so the
 * whole rule can be handed on as one object; beanGame is written with it, so BeanGame must be
 * Serializable as well.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a game's transfer rule: the user's balance of platform points, the description, the
 * schemes and the game they transfer into.
 */
public class JBeanZhuanyouRule extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The same platform points that each scheme's zyd counts, so the two can be compared
         * directly.
         */
        private int bal;
        private String text1;
        private List<ListBean> list;
        private BeanGame beanGame;

        public int getBal() {
            return bal;
        }

        public String getText1() {
            return text1;
        }

        public List<ListBean> getList() {
            return list;
        }

        public BeanGame getBeanGame() {
            return beanGame;
        }

        /**
         * One scheme: the points it costs (zyd), its reward and its condition.
         */
        public static class ListBean implements Serializable {
            private int id;
            /**
             * Cost of this scheme in platform points, e.g. a scheme with zyd 30 set against a bal
             * of 50 leaves 20.
             */
            private int zyd;
            private String content;
            private String rmbStr;

            public int getId() {
                return id;
            }

            public int getZyd() {
                return zyd;
            }

            public String getContent() {
                return content;
            }

            public String getRmbStr() {
                return rmbStr;
            }
        }
    }
}
