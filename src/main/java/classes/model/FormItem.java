/*
 * Models form inputs as a tree of top-level items, each with child inputs, parsed from a
 * Template's JSON. While parsing, each item's id-to-type pair is recorded in the Template. Saved
 * values in the form [{id, value}] are matched back onto children by id, either with
 * updateFormList, which reads each value using the child's own type and then fills the views, or
 * with applySavedValues, which uses the Template's id-to-type map. toJsonObject turns a child back
 * into {id, value}. Type 0 marks a category that is never sent, type 2 carries an option list, and
 * type 4 holds a BankCard.
 */
package classes.model;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import classes.utils.JsonUtils;

/**
 * 表单输入项
 */
public class FormItem {
    // 项目ID
    private int id = -1;
    // 字段名称
    private String name = "";
    // 字段类型
    private int type = -1;
    // 项目简介
    private String explanation = "";
    // 输入项是否是必填
    private boolean required = false;
    // 银行账户类型
    private int bankAccountType = 0;
    // 输入项选择列表
    private ArrayList<String> options = new ArrayList<>();
    // 子项
    private List<FormItem> children = new ArrayList<>();
    // 输入项填写的值
    private Object value;
    // 输入项的view(输入框)
    private View inputView;
    // 输入项的view(标签)
    private View labelView;

    public FormItem() {
    }

    /**
     * Children are parsed recursively with the same Template and added before this item registers
     * itself, so a child's type is recorded before its parent's. A JSONException at any step skips
     * that registration.
     */
    public FormItem(JSONObject jsonObject, Template template) {
        try {
            this.setId(jsonObject.getInteger("id"));
            this.setName(jsonObject.getString("name"));
            this.setType(jsonObject.getInteger("type"));
            this.setExplanation(JsonUtils.getString(jsonObject, "explanation", ""));
            this.setRequired(JsonUtils.getBoolean(jsonObject, "required", false));

            if (this.getType() == 2) {
                // 解析options
                JSONObject property = jsonObject.getJSONObject("property");
                // The options arrive as a JSON string inside "property", so they are parsed a
                // second time into an array.
                JSONArray jsonArray = JsonUtils.parseArray(property.getString("options"));
                for(int i = 0; i < jsonArray.size(); i++) {
                    this.addOption(jsonArray.getString(i));
                }
            } else if (this.getType() == 4) {
                JSONObject property = jsonObject.getJSONObject("property");
                this.setBankAccountType(property.getInteger("bank_account_type"));
            }

            // 解析children
            JSONArray jsonChildren = JsonUtils.getArray(jsonObject, "children");
            for (int i = 0; i < jsonChildren.size(); i++) {
                this.addChild(new FormItem(jsonChildren.getJSONObject(i), template));
            }

            // Fills the id-to-type map that applySavedValues later uses to decide how each saved
            // value is read.
            template.putItemType(this.getId(), this.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从json中解析id与值
     */
    public void fillFromJson(JSONObject jsonObject, int key) {
        // The saved JSON carries only id and value, so the caller supplies the type. For type 4
        // the value string is itself JSON and becomes a BankCard; every other type keeps the raw
        // string. Any exception is logged and leaves the value as it was.
        try {
            this.setId(jsonObject.getInteger("id"));
            this.setType(key);

            // 银行信息字段值以json数据格式传递
            if (this.getType() == 4) {
                this.setValue(new BankCard(JSON.parseObject(jsonObject.getString("value"))));
            } else {
                this.setValue(jsonObject.getString("value"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getBankAccountType() {
        return bankAccountType;
    }

    public void setBankAccountType(int bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    public ArrayList<String> getOptions() {
        return options;
    }

    public void addOption(String option) {
        this.options.add(option);
    }

    public List<FormItem> getChildren() {
        return children;
    }

    public void addChild(FormItem dataItem) {
        this.children.add(dataItem);
    }

    public Object getValue() {
        return this.value;
    }

    public int getIntValue() {
        // Parses the string value, returning -1 when that fails. For example "12" gives 12, while
        // "abc", a null value or a BankCard value gives -1.
        int result = -1;
        try {
            result = Integer.valueOf(this.getStringValue());
        } catch (Exception e) {
        }
        return result;
    }

    public String getStringValue() {
        // A BankCard value fails the cast and yields "". A null value casts without error, so it
        // returns null.
        String result = "";
        try {
            result = (String) this.value;
        } catch (Exception e) {
        }
        return result;
    }

    public BankCard getFormValue() {
        // A value that is not a BankCard yields a new empty BankCard. A null value returns null.
        BankCard bankCard;
        try {
            bankCard = (BankCard) this.value;
        } catch (Exception e) {
            bankCard = new BankCard();
        }
        return bankCard;
    }

    public JSONObject toJsonObject() {
        // 分类无数据不发送
        JSONObject jsonObject = null;
        // Category items (type 0) produce null. Type 4 is written with BankCard.toJson. Other
        // types call toString on the value, so the value must be non-null.
        if (this.getType() != 0) {
            String value = null;
            // 银行信息
            if (this.getType() == 4 ) {
                value = this.getFormValue().toJson();
            } else {
                value = this.getValue().toString();
            }
            jsonObject = new JSONObject();
            jsonObject.put("id", this.getId());
            jsonObject.put("value", value);
        }
        return jsonObject;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public TextView getInputTextView() {
        // EditText extends TextView, so this works for either kind of input. Any other view throws
        // ClassCastException.
        return (TextView) this.inputView;
    }

    public EditText getInputEditText() {
        return (EditText) this.inputView;
    }

    public void setInputView(View inputView) {
        this.inputView = inputView;
    }

    public TextView getLabelTextView() {
        return (TextView) this.labelView;
    }

    public void setLabelView(View labelView) {
        this.labelView = labelView;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode both use the id alone, so hash sets and maps treat items with the
        // same id as one item.
        boolean result = false;
        if (o == null) {
            result = false;
        } else if (o instanceof FormItem) {
            result = ((FormItem) o).getId() == this.getId();
        } else {
            result = super.equals(o);
        }
        return result;
    }

    @Override
    public int hashCode() {
        return this.getId();
    }

    public static List<FormItem> parseItems(Template template) {
        // 清空id与类型的对应表
        template.getItemTypes().clear();

        List<FormItem> result = new ArrayList<>();
        JSONArray jsonArray = JSON.parseArray(template.getItemsJson());
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                result.add(new FormItem(jsonArray.getJSONObject(i), template));
            }
        }
        return result;
    }

    /**
     * Gives the children the values of the saved list [{id, value}] (each read as its own type) and
     * shows them in their inputs on the form layout's thread.
     */
    public static void updateFormList(final List<FormItem> items, String formJson, View formLayout) {
        // Every saved entry is checked against every child of every item. When several entries
        // share an id, the later one wins. Each match is read through a temporary FormItem using
        // that child's type. Children with no input view or no value are skipped on screen, and
        // type 4 shows the card's display name instead of a string.
        JSONArray saved = JsonUtils.parseArray(formJson);
        for (int i = 0; saved != null && i < saved.size(); i++) {
            for (FormItem item : items) {
                for (FormItem child : item.getChildren()) {
                    if (child.getId() == saved.getJSONObject(i).getIntValue("id")) {
                        FormItem value = new FormItem();
                        value.fillFromJson(saved.getJSONObject(i), child.getType());
                        child.setValue(value.getValue());
                    }
                }
            }
        }
        formLayout.post(new Runnable() {
            public void run() {
                for (FormItem item : items) {
                    for (FormItem child : item.getChildren()) {
                        if (child.inputView != null && child.getValue() != null) {
                            child.getInputTextView().setText(child.getType() == 4 ? child.getFormValue().getDisplayName() : child.getStringValue());
                        }
                    }
                }
            }
        });
    }

    /**
     * 将已保存的值写入items结构
     */
    public static void applySavedValues(List<FormItem> items, String memoJson, Template template) {
        try {
            Map<Integer, Object> itemValueMap = new HashMap<>();

            if (items != null && !items.isEmpty()) {
                JSONArray savedItems = JsonUtils.parseArray(memoJson);

                // 已保存的值转化为map
                for (int i = 0; i < savedItems.size(); i++) {
                    Integer type = (Integer) template.getItemTypes().get(savedItems.getJSONObject(i).getInteger("id"));
                    if (type != null) {
                        FormItem item = new FormItem();
                        item.fillFromJson(savedItems.getJSONObject(i), type);
                        itemValueMap.put(item.getId(), item.getValue());
                    }
                }
                // 给指定id的子项填入value值
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    FormItem item = (FormItem) it.next();
                    for (FormItem child : item.getChildren()) {
                        // A child with no saved value keeps its current value instead of being
                        // cleared.
                        Object value = itemValueMap.get(child.getId());
                        if (value != null) {
                            child.setValue(value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
