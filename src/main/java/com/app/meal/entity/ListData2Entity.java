/*
 * Nests three levels: DataBean holds an AccountBean, which holds a list of AccountInfo rows, each
 * with cname, acMoney and createTime strings. Reaching the rows means calling
 * getAccount().getList(), and either step returns null if the matching setter never ran.
 */
package com.app.meal.entity;

import java.util.List;

public class ListData2Entity {

    public static class DataBean {
        private AccountBean account;

        public AccountBean getAccount() {
            return account;
        }

        public void setAccount(AccountBean account) {
            this.account = account;
        }

        public static class AccountBean {
            private List<AccountInfo> list;

            public List<AccountInfo> getList() {
                return list;
            }

            public void setList(List<AccountInfo> list) {
                this.list = list;
            }

            public static class AccountInfo {
                private String cname;
                /**
                 * acMoney is text, so the caller must parse it before summing or comparing
                 * amounts; nothing here checks its format.
                 */
                private String acMoney;
                private String createTime;

                public String getCname() {
                    return cname;
                }

                public void setCname(String cname) {
                    this.cname = cname;
                }

                public String getAcMoney() {
                    return acMoney;
                }

                public void setAcMoney(String acMoney) {
                    this.acMoney = acMoney;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
        }
    }
}
