/*
 * Drives a per-frame idle animation for a jointed character. Each call to animate steps a shared
 * frame counter, updates every Spring, then picks a HIGH or LOW pose, and sometimes a height, for
 * eight body parts. Each part has one boolean flag. While the flag is set, the part's height
 * follows its bounce spring plus 0.3 and its pose is pinned HIGH. Otherwise a private counter
 * cycles and its value selects the pose. All state lives in fields, so every cycle length below is
 * counted in calls to animate on the same instance.
 */
package com.torrelix.picohero;

public class HeroAnimator {

   Sprite tileLayer1;
   Sprite tileLayer2;
   Sprite tileLayer3;
   Sprite tileLayer4;
   Sprite tileLayer5;
   Sprite tileLayer6;

    /**
     * Field initializers run top to bottom, so baseHeight must stay declared above every field
     * that adds to it; with 12, jumpHeight starts at 12 + 5 = 17 and headHeight at 21.
     */
    float baseHeight = 12;
    float jumpHeight = baseHeight+5;
    boolean grounded = true;
    Animations.Pose pose = Animations.Pose.BODY_HIGH;
    /**
     * Counts the 20-call body cycle used while shoulderActive is false.
     */
    int poseTimer = 0;
    float legOffset = 8;
    float legHeight = baseHeight+4;
    boolean legMoving = false;
    Animations.Pose legPose = Animations.Pose.LEG_HIGH;
    /**
     * armTimer is the counter that steps legPose in animate. Its start of 5, like the 13, 19, 26
     * and 31 of the counters below, puts the 40-call loops out of step so they do not switch pose
     * on the same call.
     */
    int armTimer = 5;
    float armOffset = 15;
    float armHeight = baseHeight+6;
    boolean armActive = true;
    Animations.Pose armPose = Animations.Pose.ARM_HIGH;
    int armCounter = 13;
    float handOffset = 15;
    float handHeight = baseHeight+4;
    boolean handActive = true;
    Animations.Pose handPose = Animations.Pose.ARM_HIGH;
    int handCounter = 19;
    float tailOffset = 7;
    float tailHeight = baseHeight+6.4f;
    Animations.Pose tailPose = Animations.Pose.TAIL_HIGH;
    int tailCounter = 26;
    float hipOffset = 8;
    float hipHeight = baseHeight+7.4f;
    Animations.Pose hipPose = Animations.Pose.TAIL_HIGH;
    int hipCounter = 31;
    float headOffset = 11;
    float headHeight = baseHeight+9;
    boolean headActive = false;
    Animations.Pose headPose = Animations.Pose.HEAD_HIGH;
    /**
     * Starts 30 counts behind faceCounter, so the head's dips below do not line up with the
     * face's.
     */
    int headCounter = 30;
    float faceOffset = 12;
    float faceHeight = baseHeight+8.6f;
    boolean faceActive = true;
    Animations.Pose facePose = Animations.Pose.HEAD_HIGH;
    int faceCounter = 60;

    /**
     * animate updates all three springs of each joint on every call, and reads the Bounce spring
     * only while that joint's flag is set.
     */
    Spring shoulderSpring = new Spring(baseHeight);
    Spring shoulderBounce = new Spring(0);
    Spring shoulderSway = new Spring(-1.4f);
    Animations.Pose shoulderPose = Animations.Pose.REST;
    boolean shoulderActive = false;
    Spring elbowSpring = new Spring(baseHeight-4);
    Spring elbowBounce = new Spring(0);
    Spring elbowSway = new Spring(-1.4f);
    Animations.Pose elbowPose = Animations.Pose.REST;
    boolean elbowActive = false;
    Spring wristSpring = new Spring(baseHeight+3);
    Spring wristBounce = new Spring(0);
    Spring wristSway = new Spring(-1.4f);
    Animations.Pose wristPose = Animations.Pose.REST;
    boolean wristActive = false;
    Spring kneeSpring = new Spring(baseHeight+3);
    Spring kneeBounce = new Spring(0);
    Spring kneeSway = new Spring(-1.4f);
    Animations.Pose kneePose = Animations.Pose.REST;
    boolean kneeActive = false;
    Spring ankleSpring = new Spring(baseHeight-5);
    Spring ankleBounce = new Spring(0);
    Spring ankleSway = new Spring(-1.4f);
    Animations.Pose anklePose = Animations.Pose.REST;
    boolean ankleActive = false;
    Spring toeSpring = new Spring(baseHeight-4);
    Spring toeBounce = new Spring(0);
    Spring toeSway = new Spring(-1.4f);
    Animations.Pose toePose = Animations.Pose.REST;
    boolean toeActive = false;
    Spring neckSpring = new Spring(baseHeight-1);
    Spring neckBounce = new Spring(0);
    Spring neckSway = new Spring(-1.4f);
    Animations.Pose neckPose = Animations.Pose.REST;
    boolean neckActive = false;
    Spring jawSpring = new Spring(baseHeight);
    Spring jawBounce = new Spring(0);
    Spring jawSway = new Spring(-1.4f);
    Animations.Pose jawPose = Animations.Pose.REST;
    boolean jawActive = false;

    /**
     * Stepped by 12 per call through MathUtil.wrap.
     */
    int frameCounter = 0;

    /**
     * Updating every spring before the flag checks means each active branch reads a bounce value
     * already advanced for this call.
     */
    public void animate(){
        frameCounter = MathUtil.wrap(frameCounter+12);

        shoulderSpring.update();
        shoulderBounce.update();
        shoulderSway.update();
        elbowSpring.update();
        elbowBounce.update();
        elbowSway.update();
        wristSpring.update();
        wristBounce.update();
        wristSway.update();
        kneeSpring.update();
        kneeBounce.update();
        kneeSway.update();
        ankleSpring.update();
        ankleBounce.update();
        ankleSway.update();
        toeSpring.update();
        toeBounce.update();
        toeSway.update();
        neckSpring.update();
        neckBounce.update();
        neckSway.update();
        jawSpring.update();
        jawBounce.update();
        jawSway.update();

        // Heights are written only in active branches, so when a flag clears the part keeps its
        // last spring-driven height. Its counter does not advance while the flag is set, so it
        // resumes from where it stopped.
        if (shoulderActive){
            jumpHeight = shoulderBounce.getValue()+0.3f;
            pose = Animations.Pose.BODY_HIGH;
        }else{
            // Values after the increment run 1 to 19, then 20 is reset to 0, giving a 20-call
            // loop. The test below makes 0 to 10 LOW (11 calls) and 11 to 19 HIGH (9 calls).
            poseTimer++;
            if (poseTimer == 20){
                poseTimer = 0;
            }
            if (poseTimer > 10){
                pose = Animations.Pose.BODY_HIGH;
            }else{
                pose = Animations.Pose.BODY_LOW;
            }
        }
        if (elbowActive){
            legHeight = elbowBounce.getValue()+0.3f;
            legPose = Animations.Pose.LEG_HIGH;
        }else{
            // The reset at 40 keeps the count in 0 to 39. The strict > 20 test gives 21 LOW calls
            // (0 to 20) and 19 HIGH calls (21 to 39) per loop; the three blocks below share this
            // split.
            armTimer++;
            if (armTimer == 40){
                armTimer = 0;
            }
            if (armTimer > 20){
                legPose = Animations.Pose.LEG_HIGH;
            }else{
                legPose = Animations.Pose.LEG_LOW;
            }
        }
        if (wristActive){
            armHeight = wristBounce.getValue()+0.3f;
            armPose = Animations.Pose.ARM_HIGH;
        }else{
            armCounter++;
            if (armCounter == 40){
                armCounter = 0;
            }
            if (armCounter > 20){
                armPose = Animations.Pose.ARM_HIGH;
            }else{
                armPose = Animations.Pose.ARM_LOW;
            }
        }

        if (kneeActive){
            handHeight = kneeBounce.getValue()+0.3f;
            handPose = Animations.Pose.ARM_HIGH;
        }else{
            handCounter++;
            if (handCounter == 40){
                handCounter = 0;
            }
            if (handCounter > 20){
                handPose = Animations.Pose.ARM_HIGH;
            }else{
                handPose = Animations.Pose.ARM_LOW;
            }
        }

        if (ankleActive){
            tailHeight = ankleBounce.getValue()+0.3f;
            tailPose = Animations.Pose.TAIL_HIGH;
        }else{
            tailCounter++;
            if (tailCounter == 40){
                tailCounter = 0;
            }
            if (tailCounter > 20){
                tailPose = Animations.Pose.TAIL_HIGH;
            }else{
                tailPose = Animations.Pose.TAIL_LOW;
            }
        }

        if (toeActive){
            hipHeight = toeBounce.getValue()+0.3f;
            hipPose = Animations.Pose.TAIL_HIGH;
        }else{
            hipCounter++;
            if (hipCounter == 40){
                hipCounter = 0;
            }
            if (hipCounter > 20){
                hipPose = Animations.Pose.TAIL_HIGH;
            }else{
                hipPose = Animations.Pose.TAIL_LOW;
            }
        }
        if (neckActive){
            headHeight = neckBounce.getValue()+0.3f;
            headPose = Animations.Pose.HEAD_HIGH;
        }else{
            headCounter++;
            if (headCounter == 120){
                headCounter = 0;
            }
            // Across the 120-call loop the head is LOW only for counts 21 to 29 and 41 to 49. That
            // gives two 9-call dips separated by 11 HIGH calls (30 to 40), then HIGH until the
            // count wraps.
            if (headCounter > 20 && headCounter < 30|| headCounter > 40 && headCounter < 50){
                headPose = Animations.Pose.HEAD_LOW;
            }else{
                headPose = Animations.Pose.HEAD_HIGH;
            }
        }
        if (jawActive){
            faceHeight = jawBounce.getValue()+0.3f;
            facePose = Animations.Pose.HEAD_HIGH;
        }else{
            faceCounter++;
            if (faceCounter == 120){
                faceCounter = 0;
            }
            // Same test as the head. With faceCounter always 30 counts ahead of headCounter, each
            // face dip comes 30 calls before the matching head dip.
            if (faceCounter > 20 && faceCounter < 30|| faceCounter > 40 && faceCounter < 50){
                facePose = Animations.Pose.HEAD_LOW;
            }else{
                facePose = Animations.Pose.HEAD_HIGH;
            }
        }

    }
}
