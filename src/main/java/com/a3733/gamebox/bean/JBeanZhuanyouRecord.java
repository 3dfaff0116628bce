/*
 * Models a page of the user's transfer applications: data holds a list of ListBean, and each
 * carries the role's area, name and id, a contact, the editor's remark, the game, a status and the
 * chosen scheme. ListBean implements Serializable, so its game, status and rule fields are written
 * with it, and they must be Serializable too for that to succeed. RuleBean adds nothing to the
 * scheme fields of JBeanZhuanyouRule, so a record and the rule screen read a scheme through the
 * same getters.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a page of the user's transfer records.
 */
public class JBeanZhuanyouRecord extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One application: the role it is for, the game, its state and the scheme chosen.
         */
        public static class ListBean implements Serializable {
            /**
             * Id of this application record itself, not of the game or the scheme, which sit in
             * game and rule.
             */
            private int id;
            private String username;
            private String gameArea;
            private String gameRoleName;
            private String gameRoleId;
            private String contact;
            private String editorRemark;
            private BeanGame game;
            private BeanStatus status;
            /**
             * The scheme as it stood in JBeanZhuanyouRule's list; zyd and rmbStr are read through
             * the inherited getters.
             */
            private RuleBean rule;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getGameArea() {
                return gameArea;
            }

            public String getGameRoleName() {
                return gameRoleName;
            }

            public String getGameRoleId() {
                return gameRoleId;
            }

            public String getContact() {
                return contact;
            }

            public String getEditorRemark() {
                return editorRemark;
            }

            public BeanGame getGame() {
                return game;
            }

            public BeanStatus getStatus() {
                return status;
            }

            public RuleBean getRule() {
                return rule;
            }

            /**
             * The scheme chosen, as the scheme list gives it.
             */
            public static class RuleBean extends JBeanZhuanyouRule.DataBean.ListBean {
            }
        }
    }
}
