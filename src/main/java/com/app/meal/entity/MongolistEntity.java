/*
 * Wraps a list of RowsDTO in the nested DataDTO, with each row holding one message string. The
 * list is null until set and is returned by reference, not copied.
 */
package com.app.meal.entity;

import java.util.List;

public class MongolistEntity {

    public static class DataDTO {
        private List<RowsDTO> rows;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public static class RowsDTO {
            private String message;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }
}
