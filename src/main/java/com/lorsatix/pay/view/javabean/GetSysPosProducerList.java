/*
 * Holds a result listing producers, each with a list of models, in the same envelope form as the
 * other beans: status fields inherited from BeanUtils, one DataBean, and a list of RowsBean of
 * identical shape. Unlike the plain setters, producerNameForShort is normalised on both write and
 * read. The producer and model classes also carry boolean flags, isSelected and isModelSelected,
 * that nothing here derives from other fields. A caller can set these flags on the objects in
 * place and read them back later.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetSysPosProducerList extends BeanUtils {
    public List<RowsBean> rows;
    public DataBean data;

    public List<RowsBean> getRows() {
        return rows;
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    public DataBean getData() {
        return data;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int getInnerCode() {
        return this.innerCode;
    }

    @Override
    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    @Override
    public int getAlertType() {
        return this.alertType;
    }

    @Override
    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    @Override
    public String getAlertMsg() {
        return this.alertMsg;
    }

    @Override
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMsg() {
        return this.msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * producerNameForShort:生产商简称，为空时按空串处理
         */

        public String producerName;
        /**
         * Public, so code can assign null directly and bypass the setter. That is why the getter
         * checks for null a second time.
         */
        public String producerNameForShort;
        /**
         * The field is named isSelected, but its accessors are isSelected()/setSelected().
         * JavaBeans introspection maps those accessors to a property named selected, while
         * field-based mappers use isSelected, so the two kinds of mapper see different names.
         */
        public boolean isSelected;
        /**
         * Each producer holds its own model list reference. getModelList returns that reference
         * directly, so edits made through the returned list act on this producer's list.
         */
        public List<ModelListBean> modelList;

        public String getProducerName() {
            return producerName;
        }

        public String getProducerNameForShort() {
            // Example: after setProducerNameForShort(null), or after writing null straight into
            // the field, this returns "" rather than null. Callers can then call length() or
            // concatenate without a null check.
            if (this.producerNameForShort == null) {
                return "";
            }
            return producerNameForShort;
        }

        public void setProducerNameForShort(String producerNameForShort) {
            if (producerNameForShort == null) {
                this.producerNameForShort = "";
            } else {
                this.producerNameForShort = producerNameForShort;
            }
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setProducerName(String producerName) {
            this.producerName = producerName;
        }

        public List<ModelListBean> getModelList() {
            return modelList;
        }

        public void setModelList(List<ModelListBean> modelList) {
            this.modelList = modelList;
        }

        /**
         * One model entry under a producer. Its type int and its isModelSelected flag are stored
         * as given, with no link to the producer's isSelected flag, so setting one does not change
         * the other.
         */
        public static class ModelListBean {
            public String name;
            public String productModelFrist;
            public int type;

            /**
             * As with isSelected, introspection derives the property name modelSelected from these
             * accessors, while the field itself is named isModelSelected.
             */
            public boolean isModelSelected;

            public boolean isModelSelected() {
                return isModelSelected;
            }

            public void setModelSelected(boolean modelSelected) {
                isModelSelected = modelSelected;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProductModelFrist() {
                return productModelFrist;
            }

            public void setProductModelFrist(String productModelFrist) {
                this.productModelFrist = productModelFrist;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }

    /**
     * Mirror of DataBean, with the same null handling for producerNameForShort. Its model class is
     * ModelListBeanX, a separate type with the same fields.
     */
    public static class RowsBean {
        /**
         * producerNameForShort:生产商简称，为空时按空串处理
         */

        public String producerName;
        public String producerNameForShort;
        public boolean isSelected;
        public List<ModelListBeanX> modelList;

        public String getProducerName() {
            return producerName;
        }

        public String getProducerNameForShort() {
            if (this.producerNameForShort == null) {
                return "";
            }
            return producerNameForShort;
        }

        public void setProducerNameForShort(String producerNameForShort) {
            if (producerNameForShort == null) {
                this.producerNameForShort = "";
            } else {
                this.producerNameForShort = producerNameForShort;
            }
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setProducerName(String producerName) {
            this.producerName = producerName;
        }

        public List<ModelListBeanX> getModelList() {
            return modelList;
        }

        public void setModelList(List<ModelListBeanX> modelList) {
            this.modelList = modelList;
        }

        /**
         * Separate copy of ModelListBean. The two classes are not interchangeable by type, so
         * lists from data and rows cannot be mixed.
         */
        public static class ModelListBeanX {
            public String name;
            public String productModelFrist;
            public int type;

            public boolean isModelSelected;

            public boolean isModelSelected() {
                return isModelSelected;
            }

            public void setModelSelected(boolean modelSelected) {
                isModelSelected = modelSelected;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProductModelFrist() {
                return productModelFrist;
            }

            public void setProductModelFrist(String productModelFrist) {
                this.productModelFrist = productModelFrist;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
