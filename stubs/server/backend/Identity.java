package backend;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collections;

import javax.imageio.ImageIO;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.Backend.Refusal;
import backend.State.User;

/**
 * The stand-in backend's real-name endpoints. The ID card's fields are read from the photo the app
 * uploaded: a QR code in it (zxing) holding a JSON object with the fields of the card's side
 * (front: name, sex, idCardNum, address, birthday; back: dateOfIssue, dateOfInvalid, office). The
 * ID number is then checked, the face photo must be one the app uploaded, and a handheld photo must
 * show the user's own card. Manual review only records the photos.
 */
final class Identity {

    private final State state;

    Identity(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.on(ApiUrls.ID_CARD_FRONT, this::front);
        backend.on(ApiUrls.ID_CARD_BACK, this::back);
        backend.on(ApiUrls.ID_CARD_OCR, this::ocr);
        backend.on(ApiUrls.ID_CARD_SUBMIT, this::submitIdCard);
        backend.on(ApiUrls.ID_NAME_FACE, this::idNameFace);
        backend.on(ApiUrls.FACE_COMPARE, this::faceCompare);
        backend.on(ApiUrls.auditAndUserImageUrl, this::manualReview);
        backend.on(ApiUrls.userImageUrl, this::manualReview);
        backend.on(ApiUrls.FACE_ACTIVE_UPLOAD_URLS, call -> Json.rows("成功", Collections.singletonList(Profile.UPLOAD)));
        backend.on(ApiUrls.IDENTITY_IMAGE_URL, this::livenessImage);
        backend.on(ApiUrls.SUBMIT_RESULT_URL, this::livenessResult);
        backend.on(ApiUrls.HOLD_ID_CARD_URL, this::holdIdCard);
    }

    JsonObject front(Call call) {
        state.user(call.token);
        JsonObject card = card(call.param("url"));
        return Json.data("识别成功", Json.object("name", text(card, "name"), "sex", text(card, "sex"),
                "familyName", text(card, "nationality"), "birthday", text(card, "birthday"),
                "address", text(card, "address"), "idCardNum", text(card, "idCardNum")));
    }

    JsonObject back(Call call) {
        state.user(call.token);
        JsonObject card = card(call.param("url"));
        return Json.data("识别成功", Json.object("DateOfIssue", text(card, "dateOfIssue"),
                "DateOfInvalid", text(card, "dateOfInvalid"), "Office", text(card, "office"),
                "ErrorMsg", "", "Result", 1));
    }

    /** Either side (side 1 front, else back) in GetIdCardOcr's fields. */
    JsonObject ocr(Call call) {
        state.user(call.token);
        JsonObject card = card(call.param("imgUrl"));
        return Json.data("识别成功", Json.object("name", text(card, "name"), "idCardNum", text(card, "idCardNum"),
                "sex", text(card, "sex"), "nationality", text(card, "nationality"), "birth", text(card, "birthday"),
                "address", text(card, "address"), "startDate", text(card, "dateOfIssue"),
                "endDate", text(card, "dateOfInvalid"), "issue", text(card, "office")));
    }

    /** The ID number and validity the user confirmed; the face check must then be for this number. */
    JsonObject submitIdCard(Call call) {
        User user = state.user(call.token);
        String idCardNum = idCardNum(call.param("idCardNum"));
        for (User other : state.users.values()) {
            if (other != user && other.idcardStatus == 1 && other.idcardNum.equalsIgnoreCase(idCardNum)) {
                throw new Refusal(State.REFUSED, "该身份证已被其他账户认证");
            }
        }
        if (call.param("dateOfInvalid").isEmpty()) {
            throw new Refusal(State.REFUSED, "请填写身份证有效期");
        }
        user.idcardNum = idCardNum;
        return Json.reply(State.OK, "身份证信息已提交");
    }

    /** Name, ID number and face: the user is verified (data.result 1), or told why not (result 2). */
    JsonObject idNameFace(Call call) {
        User user = state.user(call.token);
        String idCardNum = idCardNum(call.param("idCardNum"));
        if (!idCardNum.equalsIgnoreCase(user.idcardNum)) {
            return Json.data("认证失败", Json.object("result", 2, "msg", "身份证号码与提交的不一致"));
        }
        if (call.param("name").isEmpty()) {
            return Json.data("认证失败", Json.object("result", 2, "msg", "请填写身份证姓名"));
        }
        image(call.param("faceUrl"));
        user.name = call.param("name");
        user.idcardStatus = 1;
        user.auditStatus = 1;
        return Json.data("认证成功", Json.object("result", 1, "msg", "认证成功"));
    }

    /** The handheld photo must show the card of the user's ID number. */
    JsonObject faceCompare(Call call) {
        User user = state.user(call.token);
        JsonObject card = card(call.param("imageUrl"));
        if (user.idcardNum.isEmpty() || !user.idcardNum.equalsIgnoreCase(text(card, "idCardNum"))) {
            throw new Refusal(State.REFUSED, "手持身份证与认证信息不符");
        }
        user.idcardStatus = 1;
        return Json.reply(State.OK, "比对成功");
    }

    /** The card and handheld photos go to manual review (auditStatus 2). */
    JsonObject manualReview(Call call) {
        User user = state.user(call.token);
        for (String field : new String[]{"idCardFrontUrl", "idCardBackUrl", "holdIdCardUrl"}) {
            image(call.param(field));
        }
        user.auditStatus = 2;
        return Json.reply(State.OK, "已提交人工审核");
    }

    /**
     * A bank card's face check: the card must be the user's, the live face one the app uploaded and
     * the handheld photo must show the user's own ID card; the card is then marked as face-verified.
     */
    JsonObject holdIdCard(Call call) {
        User user = state.user(call.token);
        JsonObject bankCard = Cards.find(user, call.param("cardNum"), "cardNum");
        if (bankCard == null) {
            throw new Refusal(State.REFUSED, "银行卡不存在");
        }
        image(call.param("url"));
        if (call.intParam("isAddHoldIDCard", 0) == 1
                && !user.idcardNum.equalsIgnoreCase(text(card(call.param("holdIDCardUrl")), "idCardNum"))) {
            throw new Refusal(State.REFUSED, "手持身份证与认证信息不符");
        }
        bankCard.addProperty("faceVerified", 1);
        return Json.reply(State.OK, "认证成功");
    }

    /** A liveness check's outcome that the app reports: its provider (Type) and its code. */
    JsonObject livenessResult(Call call) {
        state.user(call.token).livenessResults.add(call.param("Type") + ":" + call.param("respCode"));
        return Json.reply(State.OK, "成功");
    }

    /** A liveness frame the app uploaded in the background, kept with the user under its batch. */
    JsonObject livenessImage(Call call) {
        User user = state.user(call.token);
        image(call.param("url"));
        user.livenessImages.add(call.param("batchNumber") + " " + call.param("url"));
        return Json.reply(State.OK, "成功");
    }

    private static String idCardNum(String value) {
        if (!value.matches("\\d{17}[\\dXx]")) {
            throw new Refusal(State.REFUSED, "身份证号码格式不正确");
        }
        return value;
    }

    /** An uploaded image by its address (with or without the token the app appends). */
    private byte[] image(String url) {
        String address = url.contains("&token=") ? url.substring(0, url.indexOf("&token=")) : url;
        byte[] image = address.startsWith(Profile.IMAGE) ? state.images.get(address.substring(Profile.IMAGE.length())) : null;
        if (image == null) {
            throw new Refusal(State.REFUSED, "图片不存在，请重新上传");
        }
        return image;
    }

    /** The fields the QR code in an uploaded card photo holds. */
    private JsonObject card(String url) {
        return card(url, "身份证识别失败，请重新拍摄");
    }

    /** The fields the QR code in an uploaded card photo (an ID card's or a bank card's) holds; refused as told when it has none. */
    JsonObject card(String url, String refusal) {
        byte[] image = image(url);
        try {
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
            if (picture != null) {
                int[] pixels = picture.getRGB(0, 0, picture.getWidth(), picture.getHeight(), null, 0, picture.getWidth());
                String text = new MultiFormatReader().decode(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels))),
                        Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
                JsonObject card = Json.parseObject(text);
                if (card.size() > 0) {
                    return card;
                }
            }
        } catch (IOException | ReaderException unreadable) {
            // falls through to the refusal
        }
        throw new Refusal(State.REFUSED, refusal);
    }

    private static String text(JsonObject card, String name) {
        return card.has(name) ? card.get(name).getAsString() : "";
    }
}
